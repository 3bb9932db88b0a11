/*
 * Binds the join-team dialog: a LinearLayout with a message, a hint, a FrameLayout container and a
 * confirm text. inflate first checks that all four IDs resolve. It then fetches them again with
 * findViewById for the constructor, so the checked views and the stored views come from two
 * separate lookups on the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** Binding of dialog_team_join (dialogs.ConfirmDialog): message, hint, the code's container, confirm. */
public final class TeamJoinDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView hint;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView confirm;

    public TeamJoinDialogBinding(@NonNull LinearLayout root, @NonNull TextView message, @NonNull TextView hint,
                                 @NonNull FrameLayout container, @NonNull TextView confirm) {
        this.root = root;
        this.message = message;
        this.hint = hint;
        this.container = container;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TeamJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_team_join, null, false);
        // The array order decides which ID is reported. If both hint and confirm are absent, the
        // loop throws on hint first.
        int[] ids = {R.id.message, R.id.hint, R.id.container, R.id.confirm};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The arguments follow the constructor's order: message, hint, container, confirm. The
        // generic return type of findViewById is inferred from each parameter's type.
        return new TeamJoinDialogBinding((LinearLayout) view, view.findViewById(R.id.message), view.findViewById(R.id.hint),
                view.findViewById(R.id.container), view.findViewById(R.id.confirm));
    }
}
