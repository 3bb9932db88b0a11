/*
 * Gives typed access to the VIP plans layout: a back icon, the account text, the renewal text and
 * a notice. inflate builds the layout without a parent and passes it to bind. bind casts the root
 * to LinearLayout and resolves each child by ID through find. A missing ID ends binding with a
 * NullPointerException naming the resource.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** Binding of the older plans page for a VIP ({@code fragment_sub_feature}). */
public final class FragmentSubFeatureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvRenewal;
    @NonNull
    public final TextView tvNotice;

    public FragmentSubFeatureBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull TextView tvAccount, @NonNull TextView tvRenewal, @NonNull TextView tvNotice) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvAccount = tvAccount;
        this.tvRenewal = tvRenewal;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSubFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_sub_feature, null, false));
    }

    @NonNull
    public static FragmentSubFeatureBinding bind(@NonNull View view) {
        // The IDs are resolved in argument order. If iv_back is missing, the exception names it
        // even when later IDs are missing too.
        return new FragmentSubFeatureBinding((LinearLayout) view, find(view, R.id.iv_back), find(view, R.id.tv_account), find(view, R.id.tv_renewal), find(view, R.id.tv_notice));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
