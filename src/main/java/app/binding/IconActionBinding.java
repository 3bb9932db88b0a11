/*
 * Binds the item_watermark_work row: an icon, a text label and an inner ConstraintLayout named
 * actionContainer, all under a ConstraintLayout root. inflate creates the row and calls bind,
 * which resolves the three children by ID and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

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
     * Parameters run icon, actionContainer, actionText, which differs from the field order.
     * rootView and actionContainer share ConstraintLayout, so passing them swapped still compiles
     * and would make getRoot return the inner container.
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

    @NonNull
    public static IconActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_watermark_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself is cast rather than looked up, so it must be a ConstraintLayout. The IDs
     * icon, action_container and action_text follow the constructor's order.
     */
    @NonNull
    public static IconActionBinding bind(@NonNull View rootView) {
        return new IconActionBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.icon),
                RequiredViews.find(rootView, R.id.action_container),
                RequiredViews.find(rootView, R.id.action_text));
    }
}
