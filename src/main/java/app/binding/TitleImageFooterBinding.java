/*
 * Holds a title, an image, a divider and a footer text under a ConstraintLayout root. No factory
 * is present, so the caller supplies every view to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleImageFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final com.product.base.ui.FontTextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.product.base.ui.FontTextView titleText;

    /**
     * titleText comes first and footerText last, and both are FontTextView, so reversing them
     * compiles. The order follows this argument list, not the alphabetical field list.
     */
    public TitleImageFooterBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull com.product.base.ui.FontTextView titleText,
                                  @NonNull android.widget.ImageView image,
                                  @NonNull View divider,
                                  @NonNull com.product.base.ui.FontTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
        this.divider = divider;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
