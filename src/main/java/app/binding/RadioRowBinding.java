/*
 * Binds the item_settings_radio row: a divider, a radio button, a label and an icon under a
 * ConstraintLayout root. inflate creates the row, attaches it if asked, and passes it to bind.
 * bind finds the four children by ID, and the constructor stores them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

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
     * Each parameter after the root has its own type, so most misordered calls fail to compile.
     * The exception is divider, which accepts any View, so it is the one slot where a wrong view
     * type is not caught.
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

    /**
     * parent is unannotated and is used directly by addView when attachToParent is true, so that
     * case needs a non-null parent. Otherwise parent only supplies LayoutParams.
     */
    @NonNull
    public static RadioRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_settings_radio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioRowBinding bind(@NonNull View rootView) {
        // The IDs radioButton, item_label and iv_icon use different naming styles and are passed
        // in the constructor's order after divider. The root must be a ConstraintLayout.
        return new RadioRowBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.divider),
                RequiredViews.find(rootView, R.id.radioButton),
                RequiredViews.find(rootView, R.id.item_label),
                RequiredViews.find(rootView, R.id.iv_icon));
    }
}
