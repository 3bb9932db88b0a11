package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * 带有单选按钮和文本的行布局
 */
public final class RadioRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioButton radio;
    @NonNull
    public final FontTextView label;
    @NonNull
    public final ImageView icon;

    /**
     * Argument order matches field order: divider, radio, label, icon. Every type differs, so a
     * misordered call fails to compile.
     */
    public RadioRowBinding(@NonNull ConstraintLayout rootView,
                          @NonNull View divider,
                          @NonNull RadioButton radio,
                          @NonNull FontTextView label,
                          @NonNull ImageView icon) {
        this.rootView = rootView;
        this.divider = divider;
        this.radio = radio;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
