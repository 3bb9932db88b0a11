/*
 * Pairs a ConstraintLayout root with its one AppCompatTextView label, both handed in by the
 * caller; getRoot returns the container and the class sets no text or state of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView labelText;

    public SingleTextBinding(@NonNull ConstraintLayout root,
                             @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
