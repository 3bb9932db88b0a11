package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

/**
 * Screen binding exposing a ListView, two RecyclerViews, empty-state views, a subtitle and a
 * toolbar. All references are non-null.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final FrameLayout container;

    @NonNull public final View divider;

    @NonNull public final View emptyView;

    @NonNull public final TextView emptyText;

    @NonNull public final ListView listView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RecyclerView secondaryRecyclerView;

    @NonNull public final TextView subtitle;

    @NonNull public final AppToolBar toolbar;

    /**
     * Argument order differs from field order and repeats types: two RecyclerViews, two plain
     * Views and two TextViews. Swapping recyclerView with secondaryRecyclerView, or divider with
     * emptyView, compiles without error.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull View divider,
            @NonNull TextView emptyText, @NonNull RecyclerView secondaryRecyclerView,
            @NonNull FrameLayout container, @NonNull ListView listView,
            @NonNull View emptyView, @NonNull AppToolBar toolbar, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.emptyText = emptyText;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.container = container;
        this.listView = listView;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
