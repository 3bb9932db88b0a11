/*
 * Binds the invite screen: a LinearLayout with a toolbar, the team name and code, the invite text,
 * and copy and share controls. inflate builds the layout without a parent. The private constructor
 * then fills every field from it with findViewById, so a binding can only be made through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.quarolia.zsdksyxj.R;

/** Binding of activity_invite; the share click names the code view teamCode, the copy click tvTeamCode. */
public final class InviteBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppToolBar toolbar;
    @NonNull public final TextView tvTeamName;
    @NonNull public final TextView tvTeamCode;
    @NonNull public final TextView teamCode;
    @NonNull public final TextView tvInviteText;
    @NonNull public final TextView copy;
    @NonNull public final TextView shareTx;
    @NonNull public final TextView share;

    private InviteBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        tvTeamName = root.findViewById(R.id.tv_team_name);
        tvTeamCode = root.findViewById(R.id.tv_team_code);
        // teamCode is not a separate view. It refers to the same TextView as tvTeamCode, so text
        // set through either name appears in one place.
        teamCode = tvTeamCode;
        tvInviteText = root.findViewById(R.id.tv_invite_text);
        copy = root.findViewById(R.id.copy);
        shareTx = root.findViewById(R.id.share_tx);
        share = root.findViewById(R.id.share);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        return new InviteBinding((LinearLayout) inflater.inflate(R.layout.activity_invite, null, false));
    }
}
