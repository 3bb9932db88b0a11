package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconActionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout actionContainer;

    @NonNull public final AppCompatTextView actionText;

    @NonNull public final AppCompatImageView icon;

    /**
     * The icon comes before the container. rootView and actionContainer are both ConstraintLayout,
     * so swapping them compiles but makes getRoot return actionContainer.
     */
    public IconActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout actionContainer,
            @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
