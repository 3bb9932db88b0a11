/*
 * Holds a ConstraintLayout root, a FontTextView title, an inner ConstraintLayout and a
 * RecyclerView. It has no inflate or bind, so whatever creates it must look the views up and pass
 * them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ListFontBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FontTextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * root and contentLayout are both ConstraintLayout, so only their order tells them apart.
     */
    public ListFontBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView){
        this.root=root;
        this.titleView=titleView;
        this.contentLayout=contentLayout;
        this.recyclerView=recyclerView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
