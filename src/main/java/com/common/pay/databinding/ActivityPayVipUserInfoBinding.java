/*
 * View binding for the VIP user info layout. inflate builds the layout, and bind looks up each of
 * the ten child views by id, keeping them as final fields next to the ScrollView root. Any missing
 * id makes bind throw a NullPointerException that names the resource, so the layout and this class
 * must list the same ids.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.common.pay.R;
import com.lib.banner.indictor.BannerIndicator;

public final class ActivityPayVipUserInfoBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView vipInfoIvTopBg;
    @NonNull
    public final ImageView vipInfoIvBack;
    @NonNull
    public final ImageView vipInfoIvHeader;
    @NonNull
    public final TextView vipInfoName;
    @NonNull
    public final ImageView vipInfoIvLogo;
    @NonNull
    public final TextView vipInfoExpireDate;
    @NonNull
    public final TextView vipInfoTvRenewalManager;
    @NonNull
    public final RecyclerView vipInfoRvVipFeature;
    @NonNull
    public final ViewPager2 vipInfoVp2Good;
    @NonNull
    public final BannerIndicator vipInfoGoodIndicator;

    /**
     * Arguments arrive in the order bind passes them, which must match this parameter list.
     */
    public ActivityPayVipUserInfoBinding(@NonNull ScrollView root, @NonNull ImageView vipInfoIvTopBg, @NonNull ImageView vipInfoIvBack, @NonNull ImageView vipInfoIvHeader, @NonNull TextView vipInfoName, @NonNull ImageView vipInfoIvLogo, @NonNull TextView vipInfoExpireDate, @NonNull TextView vipInfoTvRenewalManager, @NonNull RecyclerView vipInfoRvVipFeature, @NonNull ViewPager2 vipInfoVp2Good, @NonNull BannerIndicator vipInfoGoodIndicator) {
        this.root = root;
        this.vipInfoIvTopBg = vipInfoIvTopBg;
        this.vipInfoIvBack = vipInfoIvBack;
        this.vipInfoIvHeader = vipInfoIvHeader;
        this.vipInfoName = vipInfoName;
        this.vipInfoIvLogo = vipInfoIvLogo;
        this.vipInfoExpireDate = vipInfoExpireDate;
        this.vipInfoTvRenewalManager = vipInfoTvRenewalManager;
        this.vipInfoRvVipFeature = vipInfoRvVipFeature;
        this.vipInfoVp2Good = vipInfoVp2Good;
        this.vipInfoGoodIndicator = vipInfoGoodIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and the root's layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand afterwards. attachToParent true needs a
        // non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.activity_pay_vip_user_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding bind(@NonNull View view) {
        // Each find result is cast to the type of its constructor parameter. A root that is not a
        // ScrollView, or a child of the wrong type, throws ClassCastException.
        return new ActivityPayVipUserInfoBinding((ScrollView) view, find(view, R.id.vipInfoIvTopBg), find(view, R.id.vipInfoIvBack), find(view, R.id.vipInfoIvHeader), find(view, R.id.vipInfoName), find(view, R.id.vipInfoIvLogo), find(view, R.id.vipInfoExpireDate), find(view, R.id.vipInfoTvRenewalManager), find(view, R.id.vipInfoRvVipFeature), find(view, R.id.vipInfoVp2Good), find(view, R.id.vipInfoGoodIndicator));
    }

    private static <T extends View> T find(View view, int id) {
        // Searches the root's descendants for the id.
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // The message carries the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
