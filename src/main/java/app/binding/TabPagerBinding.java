/*
 * Holds a screen's TabLayout and ViewPager2, along with a title, a badge, an icon, a label and a
 * divider, under a ConstraintLayout root. Nothing here finds or inflates these views, so the
 * caller passes each one to the constructor, which only stores it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;

public final class TabPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView badge;

    @NonNull public final View divider;

    @NonNull public final ImageView icon;

    @NonNull public final FontTextView label;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final TextView title;

    @NonNull public final ViewPager2 viewPager;

    /**
     * badge comes second and icon fifth, and both are ImageView, so exchanging them compiles. The
     * argument order also differs from the alphabetical field order, so the two lists cannot be
     * used to check each other.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull ImageView badge, @NonNull View divider, @NonNull TabLayout tabLayout,
            @NonNull ImageView icon, @NonNull FontTextView label, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.title = title;
        this.badge = badge;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.icon = icon;
        this.label = label;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
