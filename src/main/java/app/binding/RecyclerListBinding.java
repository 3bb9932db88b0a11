package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * iconImage is accepted but not stored, so only root and recyclerList can be reached through
     * this binding.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView iconImage,
                               @NonNull RecyclerView recyclerList) {
        this.root = root;
        this.recyclerList = recyclerList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
