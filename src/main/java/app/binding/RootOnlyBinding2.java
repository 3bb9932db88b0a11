/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views. inflate is the only
 * factory, and getRoot returns the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

/**
 * 仅包含根视图但没有任何特定视图ID的布局
 */
public final class RootOnlyBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding2(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The settings screen (activity_settings), whose fragment goes into settings_fragment_container. */
    @NonNull
    public static RootOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the root's layout_
        // attributes are dropped. A root other than a ConstraintLayout throws ClassCastException.
        return new RootOnlyBinding2((ConstraintLayout) inflater.inflate(R.layout.activity_settings, null, false));
    }
}
