package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fixed set of views from one inflated layout. All fields are final and set only in the
 * constructor, so pointing at other views means building a new binding.
 */
public final class RecyclerImageTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View divider;

    public RecyclerImageTextBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull View divider){
        this.root=root;
        this.label=label;
        this.icon=icon;
        this.list=list;
        this.divider=divider;
    }
    /**
     * Returns the ConstraintLayout root, widened to View as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
