package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Binding for an input row: an EditText, an inner ConstraintLayout, a hint, a label and two image
 * buttons.
 */
public final class SearchInputBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageButton clearButton;

    @NonNull public final EditText input;

    @NonNull public final ConstraintLayout inputContainer;

    @NonNull public final TextView hint;

    @NonNull public final FontTextView label;

    @NonNull public final ImageButton sendButton;

    /**
     * rootView comes first and inputContainer second, and clearButton precedes sendButton. Both
     * pairs share a type, so mixing either pair up compiles.
     */
    public SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
            @NonNull ConstraintLayout inputContainer, @NonNull TextView hint,
            @NonNull FontTextView label, @NonNull ImageButton clearButton,
            @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.input = input;
        this.inputContainer = inputContainer;
        this.hint = hint;
        this.label = label;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
