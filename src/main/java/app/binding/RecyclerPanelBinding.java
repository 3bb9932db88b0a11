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
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * iconImage is taken but not kept. Only root and recyclerList are exposed, which gives this
     * binding the same shape as RecyclerListBinding.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout root,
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
