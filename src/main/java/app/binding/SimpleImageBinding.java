/*
 * Holds a ConstraintLayout root and one ImageView supplied by the caller. With no bind or inflate
 * here, the constructor is the only way to build it, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 简单的只包含图片的布局
 */
public final class SimpleImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView image;

    public SimpleImageBinding(@NonNull ConstraintLayout rootView,
                             @NonNull android.widget.ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
