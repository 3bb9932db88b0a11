package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class RecyclerTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FontTextView titleView;
    @NonNull
    public final FontTextView subtitleView;

    /**
     * iconView is accepted but not stored. Besides root, this binding exposes only the list and
     * the two font text views.
     */
    public RecyclerTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView, @NonNull FontTextView titleView, @NonNull FontTextView subtitleView){
        this.root=root;
        this.recyclerView=recyclerView;
        this.titleView=titleView;
        this.subtitleView=subtitleView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
