/*
 * Holds the ten views of activity_ali_login that the login activity and its click handlers use,
 * the root being a LinearLayout. inflate builds the tree without a parent, first confirms that all
 * nine child ids exist, failing with the first missing id's resource name, and only then looks
 * them up again to fill the constructor. getRoot returns that root for the activity to show.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** Binding of activity_ali_login (ALiLoginActivity and its click dispatchers). */
public final class AliLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final View back;
    @NonNull
    public final ImageView ivAppLaunch;
    @NonNull
    public final TextView appName;
    @NonNull
    public final View flAliLogin;
    @NonNull
    public final LinearLayout agreeLayout;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final View cbProtocol;
    @NonNull
    public final TextView tvLoginBottomInfo;

    public AliLoginBinding(@NonNull LinearLayout root, @NonNull View viewStatus, @NonNull View back,
                           @NonNull ImageView ivAppLaunch, @NonNull TextView appName, @NonNull View flAliLogin,
                           @NonNull LinearLayout agreeLayout, @NonNull CheckBox cbAgree, @NonNull View cbProtocol,
                           @NonNull TextView tvLoginBottomInfo) {
        this.root = root;
        this.viewStatus = viewStatus;
        this.back = back;
        this.ivAppLaunch = ivAppLaunch;
        this.appName = appName;
        this.flAliLogin = flAliLogin;
        this.agreeLayout = agreeLayout;
        this.cbAgree = cbAgree;
        this.cbProtocol = cbProtocol;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AliLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_ali_login, null, false);
        // These nine ids are the ones the constructor needs besides the root; a new field needs
        // its id here as well as in the call below, or a missing view would become a null field
        // instead of an early failure.
        int[] ids = {R.id.view_status, R.id.back, R.id.iv_app_launch, R.id.app_name, R.id.fl_ali_login,
                R.id.agree_layout, R.id.cb_agree, R.id.cb_protocol, R.id.tv_login_bottom_info};
        for (int id : ids) {
            // findChildViewById searches below the root, so the root itself never satisfies an id
            // here.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // This second lookup relies on the check above for non-null results; each parameter's
        // declared type sets what its found view is cast to, so a view of another type in the
        // layout fails here.
        return new AliLoginBinding((LinearLayout) view, view.findViewById(R.id.view_status), view.findViewById(R.id.back),
                view.findViewById(R.id.iv_app_launch), view.findViewById(R.id.app_name), view.findViewById(R.id.fl_ali_login),
                view.findViewById(R.id.agree_layout), view.findViewById(R.id.cb_agree), view.findViewById(R.id.cb_protocol),
                view.findViewById(R.id.tv_login_bottom_info));
    }
}
