/*
 * Gives typed access to the single-product layout: the close icon and its countdown text, the
 * detail and tag texts, the subscribe button frame with its Lottie animation, the agreement icon,
 * the protocol text and a tip. inflate builds the layout without a parent and passes it to bind.
 * bind casts the root to FrameLayout and resolves each child by ID through find. A missing child
 * ends binding with a NullPointerException naming the resource, so the layout's IDs and this class
 * must stay in step.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.R;

/** Binding of the older single-product page's fragment ({@code fragment_single_product}). */
public final class SingleProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView vipSingleIvClose;
    @NonNull
    public final TextView vipSingleTvCloseTimer;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final FrameLayout vipBtSubscribe;
    @NonNull
    public final LottieAnimationView lottieButton;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView tipView;

    public SingleProductBinding(@NonNull FrameLayout root, @NonNull ImageView vipSingleIvClose, @NonNull TextView vipSingleTvCloseTimer, @NonNull TextView detailText, @NonNull TextView tagText, @NonNull FrameLayout vipBtSubscribe, @NonNull LottieAnimationView lottieButton, @NonNull ImageView ivAgree, @NonNull TextView protocolText, @NonNull TextView tipView) {
        this.root = root;
        this.vipSingleIvClose = vipSingleIvClose;
        this.vipSingleTvCloseTimer = vipSingleTvCloseTimer;
        this.detailText = detailText;
        this.tagText = tagText;
        this.vipBtSubscribe = vipBtSubscribe;
        this.lottieButton = lottieButton;
        this.ivAgree = ivAgree;
        this.protocolText = protocolText;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleProductBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_single_product, null, false));
    }

    @NonNull
    public static SingleProductBinding bind(@NonNull View view) {
        // IDs are resolved left to right, so when several are missing the exception names the
        // first. lottie_button must be a LottieAnimationView, or the cast at this call fails.
        return new SingleProductBinding((FrameLayout) view, find(view, R.id.vip_single_iv_close), find(view, R.id.vip_single_tv_close_timer), find(view, R.id.detail_text), find(view, R.id.tag_text), find(view, R.id.vip_bt_subscribe), find(view, R.id.lottie_button), find(view, R.id.iv_agree), find(view, R.id.protocol_text), find(view, R.id.tip_view));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // points to the layout entry.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
