/*
 * Holds a ConstraintLayout root with an icon ImageView and a FontTextView label, passed in by the
 * caller since there is no inflate or bind factory. getRoot returns the container so the
 * icon-and-label pair can be added to a parent as one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * ViewBinding 绑定类。
 */
public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView labelText;

    public IconTextBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView iconImage,
                           @NonNull FontTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
