/*
 * Groups seven views of a ConstraintLayout layout: a number input, its container, two text views
 * and two image buttons. bind finds them by ID and passes them to the constructor, which stores
 * them. The field names do not match the IDs, so the ID used in bind is the reliable guide to what
 * each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the shot count row of the burst layout sheet (item_layout_config_header): the count
 * input in its container, the count hint, the note shown while the count is locked, and the
 * increase (clearButton) and decrease (sendButton) buttons.
 */
public final class SearchInputBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageButton clearButton;

    @NonNull public final EditText input;

    @NonNull public final ConstraintLayout inputContainer;

    @NonNull public final TextView hint;

    @NonNull public final TextView fullHint;

    @NonNull public final ImageButton sendButton;

    /**
     * Parameter order is input, inputContainer, hint, fullHint, clearButton, sendButton. hint and
     * fullHint share TextView, and the two buttons share ImageButton, so a swap within either pair
     * compiles.
     */
    public SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
            @NonNull ConstraintLayout inputContainer, @NonNull TextView hint,
            @NonNull TextView fullHint, @NonNull ImageButton clearButton,
            @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.input = input;
        this.inputContainer = inputContainer;
        this.hint = hint;
        this.fullHint = fullHint;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which returns null for an ID absent from
     * the root's children and their subtrees, and bind stores such a null as it is. countEdit is
     * found even when nested inside countEditContainer, because each child's whole subtree is
     * searched.
     */
    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        return new SearchInputBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.countEdit),
                ViewBindings.findChildViewById(rootView, R.id.countEditContainer),
                ViewBindings.findChildViewById(rootView, R.id.hintArea),
                ViewBindings.findChildViewById(rootView, R.id.fullHint),
                ViewBindings.findChildViewById(rootView, R.id.increaseBtn),
                ViewBindings.findChildViewById(rootView, R.id.reduceBtn));
    }
}
