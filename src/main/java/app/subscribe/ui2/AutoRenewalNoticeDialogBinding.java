/*
 * Holds the auto-renewal notice dialog's views as final fields: the root layout, a confirm text, a
 * content container, a message and a title. The constructor sets each one once, and getRoot
 * returns the root so the whole dialog can be attached.
 */
package app.subscribe.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_auto_renewal_notice (AutoRenewalNoticeDialog); ViewBindingLambda 1 looks its views up. */
public final class AutoRenewalNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView confirm;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AppCompatTextView msg;
    @NonNull
    public final AppCompatTextView title;

    public AutoRenewalNoticeDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView confirm,
            @NonNull LinearLayout content, @NonNull AppCompatTextView msg, @NonNull AppCompatTextView title) {
        this.root = root;
        this.confirm = confirm;
        this.content = content;
        this.msg = msg;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
