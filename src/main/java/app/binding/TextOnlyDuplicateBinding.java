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
 * Binding for the launcher's privacy consent dialog (dialog_ua_privacy): the summary, the text
 * holding the two agreement links, and the "yes" and "no" buttons.
 */
public final class TextOnlyDuplicateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLinkSpan;
    @NonNull
    public final TextView tvYes;
    @NonNull
    public final TextView tvNo;

    public TextOnlyDuplicateBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = root;
        this.tvContent = firstText;
        this.tvLinkSpan = secondText;
        this.tvYes = thirdText;
        this.tvNo = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates with no parent; the caller adds getRoot() to its container. */
    @NonNull
    public static TextOnlyDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_ua_privacy, null, false);
        return new TextOnlyDuplicateBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.tvContent),
                ViewBindings.findChildViewById(root, R.id.tvLinkSpan),
                ViewBindings.findChildViewById(root, R.id.tvYes),
                ViewBindings.findChildViewById(root, R.id.tvNo));
    }
}
