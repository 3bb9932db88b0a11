/*
 * Keeps final references to the views of a form row: a ConstraintLayout root, leading and trailing
 * icons, label, hint, helper and error texts, a separator and an EditText for input. Callers build
 * it by passing every view to the constructor, since the class has no inflate or bind method.
 * getRoot returns the container so the row can be placed as a unit.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    /**
     * Parameter order matters: leadingIcon and trailingIcon share a type, as do labelText,
     * hintText, errorText and helperText, so swapped arguments compile but bind the wrong views.
     */
    public EditFormBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView leadingIcon,
                           @NonNull TextView labelText,
                           @NonNull ImageView trailingIcon,
                           @NonNull TextView hintText,
                           @NonNull View separatorView,
                           @NonNull EditText inputField,
                           @NonNull TextView errorText,
                           @NonNull TextView helperText) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
        this.hintText = hintText;
        this.separatorView = separatorView;
        this.inputField = inputField;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
