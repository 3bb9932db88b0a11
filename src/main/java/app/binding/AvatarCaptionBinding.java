/*
 * Holds typed references to a caption, an avatar image and a Group that sit under a
 * ConstraintLayout root, so callers can reach them without their own findViewById calls. bind
 * builds one from a view that has already been inflated. It casts the root and looks up each child
 * by ID, and getRoot returns the root for the caller to place.
 */
package app.binding;

import android.view.View;
import com.quarolia.zsdksyxj.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 包含头像和标题的小型视图布局
 */
public final class AvatarCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final com.product.base.ui.FontTextView caption;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    public AvatarCaptionBinding(@NonNull ConstraintLayout rootView,
                               @NonNull com.product.base.ui.FontTextView caption,
                               @NonNull com.google.android.material.imageview.ShapeableImageView avatar,
                               @NonNull androidx.constraintlayout.widget.Group group) {
        this.rootView = rootView;
        this.caption = caption;
        this.avatar = avatar;
        this.group = group;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup goes straight to ViewBindings.findChildViewById, which searches the root's
     * children and their subtrees but not the root itself. It returns null for an absent ID, and
     * that null is stored as it is rather than reported. The root must be a ConstraintLayout, or
     * the cast throws ClassCastException.
     */
    @NonNull
    public static AvatarCaptionBinding bind(@NonNull View rootView) {
        return new AvatarCaptionBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tv_title),
                ViewBindings.findChildViewById(rootView, R.id.iv_icon),
                ViewBindings.findChildViewById(rootView, R.id.group_info));
    }
}
