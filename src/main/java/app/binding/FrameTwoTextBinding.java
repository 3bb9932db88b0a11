package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class FrameTwoTextBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike the ConstraintLayout roots of most sibling bindings.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Both texts share one type, so pass firstText before secondText.
     */
    public FrameTwoTextBinding(@NonNull FrameLayout root,
                               @NonNull AppCompatTextView firstText,
                               @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
