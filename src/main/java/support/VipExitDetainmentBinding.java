/*
 * Inflates the exit-detainment dialog layout and keeps its LinearLayout root, agreement check box,
 * pay button and close view as final fields. inflate looks up each required child by id and throws
 * if any is absent, so a binding that inflate returns has every view. getRoot gives the root to
 * the dialog that shows it.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/** Binding of dialog_vip_exit_detainment (VipExitDetainmentDialog): the agreement box, pay and close. */
public final class VipExitDetainmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView btPay;
    @NonNull
    public final TextView ivClose;

    public VipExitDetainmentBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox, @NonNull TextView btPay, @NonNull TextView ivClose) {
        this.root = root;
        this.checkBox = checkBox;
        this.btPay = btPay;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VipExitDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned root itself. The parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.dialog_vip_exit_detainment, parent, false);
        CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.check_box);
        TextView btPay = ViewBindings.findChildViewById(view, R.id.bt_pay);
        TextView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (checkBox == null || btPay == null || ivClose == null) {
            // The check order is check box, then pay, then close, and the message names only the
            // first missing id. For example, with bt_pay and iv_close both absent it reports
            // bt_pay.
            int missing = checkBox == null ? R.id.check_box : btPay == null ? R.id.bt_pay : R.id.iv_close;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new VipExitDetainmentBinding((LinearLayout) view, checkBox, btPay, ivClose);
    }
}
