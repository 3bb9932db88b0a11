/*
 * Keeps a ConstraintLayout root and one divider view taken from a row of texts and a Group. Only
 * root and dividerView are stored, and getRoot returns the container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class GroupedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View dividerView;

    /**
     * Arguments are taken in row order, but only root and dividerView end up in fields, so the
     * text views and the Group must be reached some other way.
     */
    public GroupedTextBinding(@NonNull ConstraintLayout root,
                              @NonNull TextView firstText,
                              @NonNull TextView secondText,
                              @NonNull TextView thirdText,
                              @NonNull View dividerView,
                              @NonNull TextView fourthText,
                              @NonNull Group group) {
        this.root = root;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
