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
public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView iconImage;

    public ImageTextCardBinding(@NonNull ConstraintLayout root,
                                @NonNull View dividerView,
                                @NonNull FontTextView titleText,
                                @NonNull ImageView iconImage) {
        this.root = root;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    /**
     * Returns the root field itself. Callers add this view to a parent to show the card.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
