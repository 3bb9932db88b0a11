package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card binding with six ordinal-named text views, a LinearLayout and a footer view under a
 * MaterialCardView root.
 */
public final class DetailCardBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    @NonNull public final LinearLayout contentLayout;

    @NonNull public final AppCompatTextView fifthView;

    @NonNull public final AppCompatTextView firstView;

    @NonNull public final View footer;

    @NonNull public final AppCompatTextView fourthView;

    @NonNull public final AppCompatTextView secondView;

    @NonNull public final AppCompatTextView sixthView;

    @NonNull public final AppCompatTextView thirdView;

    /**
     * Text views are passed in alphabetical order of their names (fifth, first, fourth, second,
     * sixth, third), not numeric order, and footer comes last. A numeric-order call compiles but
     * puts every view in the wrong field.
     */
    public DetailCardBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView fifthView,
            @NonNull AppCompatTextView firstView, @NonNull AppCompatTextView fourthView,
            @NonNull AppCompatTextView secondView, @NonNull AppCompatTextView sixthView,
            @NonNull AppCompatTextView thirdView, @NonNull View footer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fifthView = fifthView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
