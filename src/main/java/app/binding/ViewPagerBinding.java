/*
 * Binds activity_image_display: a ConstraintLayout with two FontTextView views, a back icon, a
 * spacer View and a ViewPager2. inflate inflates without a parent and hands the root to bind,
 * which looks up each id through RequiredViews.find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.product.base.ui.FontTextView;
import com.quarolia.zsdksyxj.R;

public final class ViewPagerBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    /**
     * Filled from id btn_save.
     */
    @NonNull
    public final FontTextView titleView;
    /**
     * Filled from id btn_share; it shares FontTextView with titleView, so their order in bind
     * decides which is which.
     */
    @NonNull
    public final FontTextView subtitleView;
    /**
     * Filled from id iv_back.
     */
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Filled from id status_bar_space and typed as plain View.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The dividerView1 parameter is stored in the field dividerView.
     */
    public ViewPagerBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView, @NonNull FontTextView subtitleView, @NonNull AppCompatImageView iconView, @NonNull View dividerView1, @NonNull ViewPager2 viewPager){
        this.root=root;
        this.titleView=titleView;
        this.subtitleView=subtitleView;
        this.iconView=iconView;
        this.dividerView=dividerView1;
        this.viewPager=viewPager;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_image_display, null, false));
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout; the lookups must keep the order btn_save,
        // btn_share, iv_back, status_bar_space, view_pager to match the parameters.
        return new ViewPagerBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.btn_save),
                RequiredViews.find(rootView, R.id.btn_share),
                RequiredViews.find(rootView, R.id.iv_back),
                RequiredViews.find(rootView, R.id.status_bar_space),
                RequiredViews.find(rootView, R.id.view_pager));
    }
}
