/*
 * Wraps the multi-product host layout, whose only bound view is its FrameLayout root. inflate
 * creates the layout with no parent, and bind only casts the given view, so no child lookup can
 * fail. A root of another class throws ClassCastException.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.R;

/** Binding of the older multi-product page ({@code activity_product_host}). */
public final class MultProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public MultProductBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultProductBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_product_host, null, false));
    }

    @NonNull
    public static MultProductBinding bind(@NonNull View view) {
        // The view is stored without any ID check; callers reach its children through the root.
        return new MultProductBinding((FrameLayout) view);
    }
}
