/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout named content, three image views and an
 * overlay view. There is no bind or inflate here, so a caller must find each view itself and pass
 * it to the constructor. getRoot returns whatever was passed as rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout content;

    @NonNull public final AppCompatImageView iconOne;

    @NonNull public final AppCompatImageView iconThree;

    @NonNull public final AppCompatImageView iconTwo;

    @NonNull public final View overlay;

    /**
     * The icons are taken as iconOne, iconThree, iconTwo, so the third image comes before the
     * second. All three share a type, as do rootView and content, so a misordered call still
     * compiles.
     */
    public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatImageView iconTwo, @NonNull View overlay) {
        this.rootView = rootView;
        this.content = content;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
