package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Root plus one title view, both final and fixed at construction.
 */
public final class FontTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FontTextView titleView;

    public FontTextBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView){
        this.root=root;
        this.titleView=titleView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
