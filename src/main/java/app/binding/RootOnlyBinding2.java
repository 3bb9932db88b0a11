package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 仅包含根视图但没有任何特定视图ID的布局
 */
public final class RootOnlyBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The root is the only reference held, with no child views to look up.
     */
    public RootOnlyBinding2(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
