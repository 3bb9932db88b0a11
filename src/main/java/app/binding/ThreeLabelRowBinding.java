/*
 * Holds a row with an icon and three AppCompatTextView labels under a ConstraintLayout root, all
 * passed in by the caller because no inflate or bind factory is provided. getRoot returns that
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class ThreeLabelRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    /**
     * firstLabel, secondLabel and thirdLabel share a type, so arguments must follow that order; a
     * swap compiles but fills the wrong label.
     */
    public ThreeLabelRowBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView iconImage,
                                @NonNull AppCompatTextView firstLabel,
                                @NonNull AppCompatTextView secondLabel,
                                @NonNull AppCompatTextView thirdLabel) {
        this.root = root;
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
