package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class GroupImageViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Of the four Group arguments, only the second is kept, as group. The first, third and fourth
     * are not stored. root is typed as View, not as a layout.
     */
    public GroupImageViewBinding(@NonNull View root,
                                 @NonNull Group firstGroup,
                                 @NonNull Group group,
                                 @NonNull Group thirdGroup,
                                 @NonNull Group fourthGroup,
                                 @NonNull AppCompatImageView image) {
        this.root = root;
        this.group = group;
        this.image = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
