/*
 * Binds activity_about: a ConstraintLayout with three FontTextView texts, an AppToolBar and two
 * AppCompatTextView texts. inflate inflates without a parent and passes the root to bind. bind
 * resolves each id through RequiredViews.find and builds the binding in constructor order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsdksyxj.R;

public final class ToolbarTitlesBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    /**
     * Filled from id about_icp.
     */
    @NonNull
    public final FontTextView titleView;
    /**
     * Filled from id about_links.
     */
    @NonNull
    public final FontTextView subtitleView;
    /**
     * Filled from id app_version.
     */
    @NonNull
    public final FontTextView footerView;
    @NonNull
    public final AppToolBar toolbar;
    /**
     * leftText and rightText come from ids about_left and about_right and share a type, so their
     * order decides which is which.
     */
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    public ToolbarTitlesBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView, @NonNull FontTextView subtitleView, @NonNull FontTextView footerView, @NonNull AppToolBar toolbar, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText){
        this.root=root;
        this.titleView=titleView;
        this.subtitleView=subtitleView;
        this.footerView=footerView;
        this.toolbar=toolbar;
        this.leftText=leftText;
        this.rightText=rightText;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static ToolbarTitlesBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    @NonNull
    public static ToolbarTitlesBinding bind(@NonNull View rootView) {
        // titleView, subtitleView and footerView share FontTextView, so only the order about_icp,
        // about_links, app_version decides which field gets which view.
        return new ToolbarTitlesBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.about_icp),
                RequiredViews.find(rootView, R.id.about_links),
                RequiredViews.find(rootView, R.id.app_version),
                RequiredViews.find(rootView, R.id.toolbar),
                RequiredViews.find(rootView, R.id.about_left),
                RequiredViews.find(rootView, R.id.about_right));
    }
}
