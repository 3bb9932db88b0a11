/*
 * Holds a list row made of a ConstraintLayout root, a ShapeableImageView and four FontTextViews
 * for title, subtitle, price and detail. All views come in through the constructor, as there is no
 * inflate or bind factory. getRoot returns the container for adding the row to its parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * ViewBinding 绑定类。
 */
public final class ShapedImageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView shapedImage;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final FontTextView priceText;

    @NonNull
    public final FontTextView detailText;

    /**
     * The four FontTextView parameters share a type, so callers must keep the order title,
     * subtitle, price, detail; a swap compiles but shows text in the wrong place.
     */
    public ShapedImageListBinding(@NonNull ConstraintLayout root,
                                  @NonNull ShapeableImageView shapedImage,
                                  @NonNull FontTextView titleText,
                                  @NonNull FontTextView subtitleText,
                                  @NonNull FontTextView priceText,
                                  @NonNull FontTextView detailText) {
        this.root = root;
        this.shapedImage = shapedImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
