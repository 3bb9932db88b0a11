/*
 * Binds the team payment screen. The root is a LinearLayout with a toolbar, a title, a product
 * area, two pay-channel texts (payChannelWx and payChannelAli), an agreement check image, a pay
 * button and a join-team button. inflate builds the layout without a parent, and the private
 * constructor assigns every field with findViewById, so a binding only exists through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.quarolia.zsdksyxj.R;

/** Binding of activity_team_pay. */
public final class TeamPayBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppToolBar toolbar;
    @NonNull public final TextView tvTitle;
    @NonNull public final LinearLayout productArea;
    @NonNull public final TextView payChannelWx;
    @NonNull public final TextView payChannelAli;
    @NonNull public final ImageView agreementCheck;
    @NonNull public final TextView payBtn;
    @NonNull public final TextView joinTeamBtn;

    private TeamPayBinding(@NonNull LinearLayout root) {
        this.root = root;
        // The generic return of findViewById is inferred from each field's type. If a view of a
        // different class sits under one of these IDs, the assignment fails with a
        // ClassCastException.
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        productArea = root.findViewById(R.id.product_area);
        payChannelWx = root.findViewById(R.id.pay_channel_wx);
        payChannelAli = root.findViewById(R.id.pay_channel_ali);
        agreementCheck = root.findViewById(R.id.agreement_check);
        payBtn = root.findViewById(R.id.pay_btn);
        joinTeamBtn = root.findViewById(R.id.join_team_btn);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TeamPayBinding inflate(@NonNull LayoutInflater inflater) {
        return new TeamPayBinding((LinearLayout) inflater.inflate(R.layout.activity_team_pay, null, false));
    }
}
