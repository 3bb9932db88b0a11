/*
 * Holds final references to one layout's views: a ConstraintLayout root with an icon, a shaped
 * avatar image and four FontTextView texts. Every view is passed in ready-made through the
 * constructor, because this class has no inflate or bind factory, so the caller looks the views up
 * itself. getRoot hands back the container so the whole layout can be attached or shown as one
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * ViewBinding 绑定类。
 */
public final class AvatarDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final FontTextView detailText;

    @NonNull
    public final FontTextView footerText;

    /**
     * Stores each view exactly as given in a final field; the binding only keeps these references
     * and sets no text, image or other view state.
     */
    public AvatarDetailBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView iconImage,
                               @NonNull ShapeableImageView avatarImage,
                               @NonNull FontTextView nameText,
                               @NonNull FontTextView subtitleText,
                               @NonNull FontTextView detailText,
                               @NonNull FontTextView footerText) {
        this.root = root;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
