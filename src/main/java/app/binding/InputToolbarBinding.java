package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带有输入框和工具栏的布局
 */
public final class InputToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final com.product.base.ui.FontTextView titleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText input;
    @NonNull
    public final com.product.base.ui.AppToolBar toolbar;

    /**
     * Takes title, input and toolbar in field order. Each type is distinct, so a misordered call
     * fails to compile. getRoot returns the ConstraintLayout root, not the toolbar.
     */
    public InputToolbarBinding(@NonNull ConstraintLayout rootView,
                              @NonNull com.product.base.ui.FontTextView titleText,
                              @NonNull com.google.android.material.textfield.TextInputEditText input,
                              @NonNull com.product.base.ui.AppToolBar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.input = input;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
