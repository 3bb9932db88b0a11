package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class GroupImagePairBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    /**
     * The two images are stored in argument order: firstImage, then secondImage.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Of the six Group arguments, firstGroup is the second and secondGroup the fourth. The rest
     * are not stored. Same-typed swaps compile, so keep this order.
     */
    public GroupImagePairBinding(@NonNull View root,
                                 @NonNull Group outerGroup,
                                 @NonNull Group firstGroup,
                                 @NonNull Group middleGroup,
                                 @NonNull Group secondGroup,
                                 @NonNull Group extraGroup,
                                 @NonNull Group lastGroup,
                                 @NonNull AppCompatImageView firstImage,
                                 @NonNull AppCompatImageView secondImage) {
        this.root = root;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
