/*
 * Inflates the renewal agreement sheet and keeps its LinearLayout root, close icon, agreement text
 * and go-on button. inflate checks the three ids in order and throws with the name of the first
 * one absent. getRoot hands the root to whatever shows the sheet.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

/**
 * The team purchase's renewal agreement sheet (pay_dialog_sub_renewal): close, agreement text and
 * the button that goes on paying.
 */
public final class SubRenewalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView btnGoOn;

    public SubRenewalBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
            @NonNull TextView agreementText, @NonNull TextView btnGoOn) {
        this.root = root;
        this.ivClose = ivClose;
        this.agreementText = agreementText;
        this.btnGoOn = btnGoOn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SubRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's own layout attributes are not turned into layout
        // params. The container that shows the sheet decides its size.
        View view = inflater.inflate(R.layout.pay_dialog_sub_renewal, null, false);
        // Indexes 0, 1 and 2 here are the ones read back, in this order, at the constructor call
        // below.
        int[] ids = {R.id.iv_close, R.id.agreement_text, R.id.btn_go_on};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new SubRenewalBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2]);
    }
}
