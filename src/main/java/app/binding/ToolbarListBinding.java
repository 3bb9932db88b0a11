/*
 * Binds activity_location_list, a ConstraintLayout with a RecyclerView and an AppToolBar. inflate
 * inflates with no parent and hands the root to bind, which looks up recyclerView and toolbar
 * through RequiredViews.find.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

public final class ToolbarListBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppToolBar toolbar;

    public ToolbarListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull AppToolBar toolbar){
        this.root=root;
        this.recyclerView=recyclerView;
        this.toolbar=toolbar;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the layout root itself, which bind then casts to
        // ConstraintLayout.
        return bind(inflater.inflate(R.layout.activity_location_list, null, false));
    }

    /**
     * Works on any view already inflated from this layout; a root that is not a ConstraintLayout
     * throws ClassCastException before the lookups.
     */
    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        return new ToolbarListBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.recyclerView),
                RequiredViews.find(rootView, R.id.toolbar));
    }
}
