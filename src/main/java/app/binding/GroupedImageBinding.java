package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class GroupedImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group sets visibility on all the views it references.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Three Group arguments come in a row. The first becomes firstGroup, the second is not stored,
     * and the third becomes secondGroup. Keep this order, because same-typed swaps compile.
     */
    public GroupedImageBinding(@NonNull ConstraintLayout root,
                               @NonNull Group firstGroup,
                               @NonNull Group group,
                               @NonNull Group secondGroup,
                               @NonNull AppCompatImageView firstImage,
                               @NonNull AppCompatImageView secondImage,
                               @NonNull AppCompatTextView captionText) {
        this.root = root;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
