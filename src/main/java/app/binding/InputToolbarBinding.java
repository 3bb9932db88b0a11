/*
 * Binds the activity_text_edit layout: a title text view, a text input field and a toolbar under a
 * ConstraintLayout root. inflate creates the whole tree without a parent and passes it to bind,
 * which resolves each child by ID. The caller then uses getRoot to place the tree.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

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
    public final com.google.android.material.textfield.TextInputEditText editText;
    @NonNull
    public final com.product.base.ui.AppToolBar toolbar;

    /**
     * Takes title, editText and toolbar in field order. Each type is distinct, so a misordered call
     * fails to compile. getRoot returns the ConstraintLayout root, not the toolbar.
     */
    public InputToolbarBinding(@NonNull ConstraintLayout rootView,
                              @NonNull com.product.base.ui.FontTextView titleText,
                              @NonNull com.google.android.material.textfield.TextInputEditText editText,
                              @NonNull com.product.base.ui.AppToolBar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.editText = editText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot build LayoutParams for the root, so the root's
     * layout_ attributes are dropped. The view that later receives the root decides its size, and
     * nothing is attached here.
     */
    @NonNull
    public static InputToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_text_edit, null, false));
    }

    /**
     * title_text, edit_text and toolbar are looked up in constructor order. The cast on the root
     * requires a ConstraintLayout, or it throws ClassCastException.
     */
    @NonNull
    public static InputToolbarBinding bind(@NonNull View rootView) {
        return new InputToolbarBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.title_text),
                RequiredViews.find(rootView, R.id.edit_text),
                RequiredViews.find(rootView, R.id.toolbar));
    }
}
