/*
 * Wraps a ConstraintLayout and exposes it through getRoot. It has no lookups, inflate or bind, so
 * the caller supplies an already-inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;

    public RootOnlyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout){
        this.root=root;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
