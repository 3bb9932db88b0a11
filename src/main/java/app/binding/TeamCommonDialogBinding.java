/*
 * Binds the team dialog layout: a LinearLayout holding an editable name field and a content text.
 * inflate does all the work itself. It builds the layout without a parent, looks up both children,
 * and refuses to build a binding if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** Binding of dialog_team_common (app.dialog.ConfirmDialog): the name field and the content text. */
public final class TeamCommonDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView contentText;

    public TeamCommonDialogBinding(@NonNull LinearLayout root, @NonNull EditText name, @NonNull TextView contentText) {
        this.root = root;
        this.name = name;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TeamCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_team_common, null, false);
        // findChildViewById returns null instead of throwing when an ID is absent, and the check
        // below relies on that.
        EditText name = ViewBindings.findChildViewById(view, R.id.name);
        TextView contentText = ViewBindings.findChildViewById(view, R.id.content_text);
        if (name == null || contentText == null) {
            // Only one ID can be named in the message. If both children are absent, R.id.name is
            // reported because that test comes first.
            int missing = name == null ? R.id.name : R.id.content_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new TeamCommonDialogBinding((LinearLayout) view, name, contentText);
    }
}
