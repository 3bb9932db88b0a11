/*
 * Builds the layout configuration sheet from dialog_layout_config and exposes its close icon and
 * RecyclerView. inflate creates the tree with no parent, finds both children by id with
 * ViewBindings.findChildViewById, and returns a binding whose root the caller then places wherever
 * the sheet is shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * ViewBinding 绑定类。
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * The iconImage parameter is stored as closeIv; inflate passes the view with id iv_close for
     * it.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView iconImage,
                               @NonNull RecyclerView recyclerList) {
        this.root = root;
        this.closeIv = iconImage;
        this.recyclerList = recyclerList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** The burst layout sheet (dialog_layout_config), not attached to a parent. */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root tag's layout_ attributes are not applied until the view is
        // added to a container.
        View root = inflater.inflate(R.layout.dialog_layout_config, null, false);
        return new RecyclerListBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.iv_close),
                ViewBindings.findChildViewById(root, R.id.recyclerView));
    }
}
