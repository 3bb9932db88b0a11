/*
 * Holds the views of the account binding dialog: a LinearLayout root, the body text and the bind
 * and cancel buttons as text views. inflate creates the tree without a parent, checks the three
 * ids in turn and fails on the first one missing, naming its resource. getRoot returns the
 * LinearLayout for the dialog to show.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/** Binding of dialog_account_bind (app.subscribe.dialog.AccountBindDialog): the text and the two buttons. */
public final class AccountBindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvBindBody;
    @NonNull
    public final TextView tvToBind;
    @NonNull
    public final TextView tvBindCancel;

    public AccountBindBinding(@NonNull LinearLayout root, @NonNull TextView tvBindBody, @NonNull TextView tvToBind, @NonNull TextView tvBindCancel) {
        this.root = root;
        this.tvBindBody = tvBindBody;
        this.tvToBind = tvToBind;
        this.tvBindCancel = tvBindCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AccountBindBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_account_bind, null, false);
        // This order fixes which view goes to which field: body, bind button, cancel.
        int[] ids = {R.id.tv_bind_body, R.id.tv_to_bind, R.id.tv_bind_cancel};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a LinearLayout, or this cast fails.
        return new AccountBindBinding((LinearLayout) view, views[0], views[1], views[2]);
    }
}
