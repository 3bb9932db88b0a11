package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the global OK/Cancel dialog (pay_layout_confirm_dialog).
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;

    public ConfirmDialogBinding(@NonNull View root, @NonNull TextView message,
            @NonNull TextView cancelButton, @NonNull TextView okButton) {
        this.root = root;
        this.message = message;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View root) {
        return new ConfirmDialogBinding(root,
                ViewBindings.findChildViewById(root, R.id.tv_message),
                ViewBindings.findChildViewById(root, R.id.tv_cancel),
                ViewBindings.findChildViewById(root, R.id.tv_confirm));
    }
}
