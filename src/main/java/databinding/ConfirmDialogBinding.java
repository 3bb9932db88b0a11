/*
 * Binds the title, content and two button texts of the dialog_shot_confirm layout, so that a
 * dialog can fill them in and attach click listeners. inflate looks up the four TextViews with
 * findChildViewById directly instead of through a find helper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the burst's undo / abandon confirmation (dialog_shot_confirm).
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final TextView btnPositive;

    public ConfirmDialogBinding(@NonNull View root, @NonNull TextView title, @NonNull TextView content,
            @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays a plain View, so the layout's top element can be of any type without a
        // cast.
        View root = inflater.inflate(R.layout.dialog_shot_confirm, null, false);
        // The ids cancel and confirm map, in that order, to btnNegative and btnPositive.
        return new ConfirmDialogBinding(root,
                ViewBindings.findChildViewById(root, R.id.dialog_title),
                ViewBindings.findChildViewById(root, R.id.dialog_content),
                ViewBindings.findChildViewById(root, R.id.cancel),
                ViewBindings.findChildViewById(root, R.id.confirm));
    }
}
