/*
 * Binds a title text view and an image under a ConstraintLayout root. bind is the factory and
 * looks up both views by ID.
 */
package app.binding;

import android.view.View;
import com.quarolia.zsdksyxj.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带标题和图片的布局
 */
public final class TitleImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final com.product.base.ui.FontTextView titleText;
    @NonNull
    public final android.widget.ImageView image;

    public TitleImageBinding(@NonNull ConstraintLayout rootView,
                            @NonNull com.product.base.ui.FontTextView titleText,
                            @NonNull android.widget.ImageView image) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the same tv_title and iv_icon IDs as AvatarCaptionBinding, and the same
     * ViewBindings.findChildViewById lookup without a null check. An absent view therefore leaves
     * null in the matching field. The root must be a ConstraintLayout.
     */
    @NonNull
    public static TitleImageBinding bind(@NonNull View rootView) {
        return new TitleImageBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tv_title),
                ViewBindings.findChildViewById(rootView, R.id.iv_icon));
    }
}
