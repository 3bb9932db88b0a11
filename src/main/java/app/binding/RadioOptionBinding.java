/*
 * Holds a selectable option row: a ConstraintLayout root with an icon, a RadioButton and a
 * FontTextView label, all supplied by the caller. No factory looks them up and the class sets no
 * state, so checking the button or wiring clicks is left to the code that holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * ViewBinding 绑定类。
 */
public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView labelText;

    public RadioOptionBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView iconImage,
                              @NonNull RadioButton radioButton,
                              @NonNull FontTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
