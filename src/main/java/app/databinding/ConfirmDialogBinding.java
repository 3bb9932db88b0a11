/*
 * Binds the shared confirmation dialog layout: a LinearLayout root with a message text and cancel
 * and OK buttons. bind checks and collects the three children in one loop, then passes them to the
 * constructor by position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * The global confirmation dialog (pay_layout_confirm_dialog): a message and two buttons.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView message;
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView okButton;

    public ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
            @NonNull TextView cancelButton, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.message = message;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // The array order must match the constructor's parameters, because views[0], views[1] and
        // views[2] are passed as message, cancel and OK. The order also decides which ID is
        // reported first.
        int[] ids = {R.id.message, R.id.cancel_button, R.id.ok_button};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent child, so any later IDs are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ConfirmDialogBinding((LinearLayout) rootView, views[0], views[1], views[2]);
    }
}
