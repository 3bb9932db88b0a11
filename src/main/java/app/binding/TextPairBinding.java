/*
 * Inflates the dialog_shot_rule layout with no parent and wraps its root with two text views found
 * by ViewBindings.findChildViewById; getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * ViewBinding 绑定类。
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPairBinding(@NonNull ConstraintLayout root,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** The one-button notice dialog (dialog_shot_rule): the message and its confirm button. */
    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes take effect only once the caller
        // adds the view to a window or container.
        View root = inflater.inflate(R.layout.dialog_shot_rule, null, false);
        // firstText receives the view with id confirm and secondText the one with id tv_message,
        // so click handling goes on firstText and the message text is set on secondText.
        return new TextPairBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.confirm),
                ViewBindings.findChildViewById(root, R.id.tv_message));
    }
}
