/*
 * Binds the item_settings_txt row: a ConstraintLayout root holding a divider, a title FontTextView
 * and an icon. inflate builds the tree and optionally attaches it to parent, then bind casts the
 * root and fetches each child through RequiredViews.find in constructor order.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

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

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout params while attachToRoot is false, so inflate
        // returns the row itself; adding it afterwards keeps bind working on the row rather than
        // on the parent.
        View view = inflater.inflate(R.layout.item_settings_txt, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
        // The ids divider, item_title and iv_icon map to dividerView, titleText and iconImage in
        // that order; rootView must be a ConstraintLayout or the cast throws.
        return new ImageTextCardBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.divider),
                RequiredViews.find(rootView, R.id.item_title),
                RequiredViews.find(rootView, R.id.iv_icon));
    }
}
