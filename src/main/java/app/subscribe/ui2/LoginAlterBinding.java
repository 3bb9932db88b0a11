/*
 * Gives typed access to the login agreement dialog's views: an info text, a cancel text and an
 * agree text in a LinearLayout root. inflate first checks that all three IDs exist, then builds
 * the binding from them.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** Binding of dialog_login_alter (app.clicks.LoginAlterDialog): the agreement text, cancel and agree. */
public final class LoginAlterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView agree;

    public LoginAlterBinding(@NonNull LinearLayout root, @NonNull TextView info, @NonNull TextView cancel, @NonNull TextView agree) {
        this.root = root;
        this.info = info;
        this.cancel = cancel;
        this.agree = agree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoginAlterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller is responsible for attaching the root.
        View view = inflater.inflate(R.layout.dialog_login_alter, null, false);
        // If any ID is absent, the NullPointerException names the first missing one in the order
        // info, cancel, agree.
        for (int id : new int[]{R.id.info, R.id.cancel, R.id.agree}) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each ID is looked up a second time here. The loop above has already made sure each
        // lookup finds a view, so the constructor never receives null.
        return new LoginAlterBinding((LinearLayout) view, view.findViewById(R.id.info), view.findViewById(R.id.cancel),
                view.findViewById(R.id.agree));
    }
}
