/*
 * Wraps a layout whose root is a single FontTextView. bind casts the view and uses it for both
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 根视图本身就是唯一的文本视图
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final com.product.base.ui.FontTextView rootView;
    @NonNull
    public final com.product.base.ui.FontTextView first;

    public TwoTextBinding(@NonNull com.product.base.ui.FontTextView rootView,
                 @NonNull com.product.base.ui.FontTextView first) {
        this.rootView = rootView;
        this.first = first;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // This explicit check turns a null argument into a NullPointerException with the message
        // rootView before the cast is reached.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        com.product.base.ui.FontTextView textView = (com.product.base.ui.FontTextView) view;
        // The same object is passed twice, so when built by bind, rootView and first always refer
        // to one view, and any change made through one field shows through the other.
        return new TwoTextBinding(textView, textView);
    }
}
