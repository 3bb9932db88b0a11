/*
 * Wraps a single LinearLayoutCompat with no child references, so getRoot just returns the view
 * given to the constructor and callers add or find children on it directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    public LinearContainerBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
