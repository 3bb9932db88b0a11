/*
 * Holds the views of a ConstraintLayout screen: a toolbar, a subtitle, two RecyclerViews, a
 * FrameLayout and a ListView named for options, a text view named emptyText, a divider and a mask
 * view. Nothing here finds or inflates them, so the caller must locate each view and hand it to
 * the constructor, which only stores it. getRoot returns the root that was passed in.
 */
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

public final class ListScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final FrameLayout optionsLayout;

    @NonNull public final View divider;

    /**
     * maskView and divider are both plain View, so only their positions in the constructor tell
     * them apart: divider is the third argument and maskView the eighth.
     */
    @NonNull public final View maskView;

    @NonNull public final TextView emptyText;

    @NonNull public final ListView optionsList;

    /**
     * recyclerView is the second constructor argument and rvSection the fifth. Both are
     * RecyclerView, so their positions are the only thing keeping them from being mixed up.
     */
    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RecyclerView rvSection;

    @NonNull public final TextView subtitle;

    @NonNull public final AppToolBar toolbar;

    /**
     * Argument order differs from field order and repeats types: two RecyclerViews, two plain
     * Views and two TextViews. Swapping recyclerView (the template list) with rvSection (the
     * report pages), or divider with maskView, compiles without error.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull View divider,
            @NonNull TextView emptyText, @NonNull RecyclerView rvSection,
            @NonNull FrameLayout optionsLayout, @NonNull ListView optionsList,
            @NonNull View maskView, @NonNull AppToolBar toolbar, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.emptyText = emptyText;
        this.rvSection = rvSection;
        this.optionsLayout = optionsLayout;
        this.optionsList = optionsList;
        this.maskView = maskView;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
