/*
 * Binds the settings page layout. The root is a ConstraintLayout that holds the toolbar, a VIP
 * card with a title and a body, a RecyclerView of rows, two entry views and the login/logout
 * button. inflate builds the view tree and passes it to bind. bind looks up each child once and
 * stores it in a final field, so callers reach every view through this object after one inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsdksyxj.R;

/**
 * The settings page (fragment_setting): the VIP card, the list of rows, the customer-service and
 * VIP-notice entries and the login/logout button.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final View vipCard;
    @NonNull
    public final FontTextView vipTitle;
    @NonNull
    public final FontTextView vipBody;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View contactUs;
    @NonNull
    public final View vipNotice;
    @NonNull
    public final FontTextView loginOutBtn;

    public FragmentSettingBinding(@NonNull ConstraintLayout root, @NonNull AppToolBar toolbar, @NonNull View vipCard,
                                  @NonNull FontTextView vipTitle, @NonNull FontTextView vipBody, @NonNull RecyclerView recyclerView,
                                  @NonNull View contactUs, @NonNull View vipNotice, @NonNull FontTextView loginOutBtn) {
        this.root = root;
        this.toolbar = toolbar;
        this.vipCard = vipCard;
        this.vipTitle = vipTitle;
        this.vipBody = vipBody;
        this.recyclerView = recyclerView;
        this.contactUs = contactUs;
        this.vipNotice = vipNotice;
        this.loginOutBtn = loginOutBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater so the root gets layout parameters generated from
        // it. Attaching is left to the next step because inflating with attachToRoot true would
        // return the parent instead of the new root, and bind needs the root.
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // The list is found under bingronFragmentSettingRv and the VIP card under cl_vip_range.
        // Each lookup goes through RequiredViews.find, so the first absent child in argument order
        // stops the bind with a NullPointerException that carries its resource name.
        return new FragmentSettingBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.toolbar),
                RequiredViews.find(rootView, R.id.cl_vip_range),
                RequiredViews.find(rootView, R.id.tv_vip_title),
                RequiredViews.find(rootView, R.id.tv_vip_body),
                RequiredViews.find(rootView, R.id.bingronFragmentSettingRv),
                RequiredViews.find(rootView, R.id.ll_contact_us),
                RequiredViews.find(rootView, R.id.vip_notice),
                RequiredViews.find(rootView, R.id.login_out_btn));
    }
}
