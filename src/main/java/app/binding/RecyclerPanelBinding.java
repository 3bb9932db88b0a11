/*
 * Binds the dialog_mark_list panel: a ConstraintLayout root with a RecyclerView and a close
 * ImageView. inflate creates the tree with no parent and passes it to bind, which casts the root
 * and fetches both children through RequiredViews.find.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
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
    public final RecyclerView recyclerView;

    /**
     * The close button over the list.
     */
    @NonNull
    public final ImageView close;

    /**
     * The constructor takes close before recyclerView, unlike the field order; bind follows the
     * constructor order.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView close,
                                @NonNull RecyclerView recyclerView) {
        this.close = close;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied until the caller adds the
        // view somewhere.
        return bind(inflater.inflate(R.layout.dialog_mark_list, null, false));
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        return new RecyclerPanelBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.close),
                RequiredViews.find(rootView, R.id.recyclerView));
    }
}
