/*
 * Binds dialog_content for the content dialog, holding its root, title, content container and
 * cancel and confirm buttons. inflate builds the layout and passes the root straight to the
 * private constructor. The constructor looks up each child with ViewBindings.findChildViewById,
 * which searches beneath the root and returns null for an id it does not find.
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

/** Binding of dialog_content (app.widget.ContentDialog): title, content container, cancel and confirm. */
public final class ContentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    private ContentDialogBinding(@NonNull LinearLayout root) {
        this.root = root;
        titleText = ViewBindings.findChildViewById(root, R.id.title_text);
        contentContainer = ViewBindings.findChildViewById(root, R.id.content_container);
        cancelButton = ViewBindings.findChildViewById(root, R.id.cancel_button);
        confirmButton = ViewBindings.findChildViewById(root, R.id.confirm_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to resolve against
        // until the view is attached somewhere.
        return new ContentDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_content, null, false));
    }
}
