/*
 * Binds a VIP-expired dialog view that has already been inflated. bind looks up thirteen child
 * views by id and treats the view passed in as the FrameLayout root. The views are kept as final
 * fields for the dialog to fill: feature grid, titles, reward text, divider lines, subscribe and
 * ad buttons, ad limit text and close icon. getRoot returns the root.
 */
package support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/** Binding of dialog_vip_expire (com.base.subscribe.module.product.dialog.VipExpireDialog). */
public final class VipExpireDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView featureList;
    @NonNull
    public final CardView contentBox;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivFeatureLeft;
    @NonNull
    public final ImageView ivFeatureRight;
    @NonNull
    public final TextView tvFeatureTitle;
    @NonNull
    public final TextView tvRewardVip;
    /**
     * lineLeft and lineRight are typed as plain View, so any view class under those ids passes the
     * cast.
     */
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    public final TextView btSub;
    @NonNull
    public final TextView tvAdButton;
    @NonNull
    public final TextView tvAdLimit;
    @NonNull
    public final ImageView vipExitIvClose;

    public VipExpireDialogBinding(@NonNull FrameLayout root, @NonNull RecyclerView featureList, @NonNull CardView contentBox, @NonNull TextView tvTitle, @NonNull ImageView ivFeatureLeft, @NonNull ImageView ivFeatureRight, @NonNull TextView tvFeatureTitle, @NonNull TextView tvRewardVip, @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView btSub, @NonNull TextView tvAdButton, @NonNull TextView tvAdLimit, @NonNull ImageView vipExitIvClose) {
        this.root = root;
        this.featureList = featureList;
        this.contentBox = contentBox;
        this.tvTitle = tvTitle;
        this.ivFeatureLeft = ivFeatureLeft;
        this.ivFeatureRight = ivFeatureRight;
        this.tvFeatureTitle = tvFeatureTitle;
        this.tvRewardVip = tvRewardVip;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.btSub = btSub;
        this.tvAdButton = tvAdButton;
        this.tvAdLimit = tvAdLimit;
        this.vipExitIvClose = vipExitIvClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VipExpireDialogBinding bind(@NonNull View view) {
        // Each id's position in this array fixes the index read back at the constructor call
        // below. Adding or reordering an id means changing both together, or a view lands in the
        // wrong field or fails its cast.
        int[] ids = {R.id.feature_list, R.id.content_box, R.id.tv_title, R.id.iv_feature_left, R.id.iv_feature_right, R.id.tv_feature_title, R.id.tv_reward_vip, R.id.line_left, R.id.line_right, R.id.bt_sub, R.id.tv_ad_button, R.id.tv_ad_limit, R.id.vip_exit_iv_close};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The lookup stops at the first id not found, so only that id is named. For
                // example, if line_left and bt_sub are both absent, only line_left is reported.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The view itself must be a FrameLayout, and each found view must match its field's type,
        // or this throws ClassCastException.
        return new VipExpireDialogBinding((FrameLayout) view, (RecyclerView) views[0], (CardView) views[1], (TextView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5], (TextView) views[6], (View) views[7], (View) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (ImageView) views[12]);
    }
}
