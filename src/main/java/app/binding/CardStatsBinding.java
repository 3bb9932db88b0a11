/*
 * Binds layout_watermark_attendance, whose root is a CardView, to a container, a content layout, a
 * divider and six text values. inflate always inflates against the given parent without attaching,
 * adds the root to parent only when asked, and then hands that root to bind. bind does the id
 * lookups through RequiredViews.find and passes the results to the constructor in declaration
 * order.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * valueOne to valueSix are all AppCompatTextView and map by position to value_one to value_six, so
 * swapping two arguments still compiles and fills the wrong label.
 */
public final class CardStatsBinding implements ViewBinding{
    @NonNull
    public final CardView root;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View, bound to id divider_view.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView valueOne;
    @NonNull
    public final AppCompatTextView valueTwo;
    @NonNull
    public final AppCompatTextView valueThree;
    @NonNull
    public final AppCompatTextView valueFour;
    @NonNull
    public final AppCompatTextView valueFive;
    @NonNull
    public final AppCompatTextView valueSix;

    public CardStatsBinding(@NonNull CardView root, @NonNull LinearLayout containerLayout, @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo, @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueFour, @NonNull AppCompatTextView valueFive, @NonNull AppCompatTextView valueSix){
        this.root=root;
        this.containerLayout=containerLayout;
        this.contentLayout=contentLayout;
        this.dividerView=dividerView;
        this.valueOne=valueOne;
        this.valueTwo=valueTwo;
        this.valueThree=valueThree;
        this.valueFour=valueFour;
        this.valueFive=valueFive;
        this.valueSix=valueSix;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static CardStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the CardView root that bind casts. With true, inflate would return
        // parent instead.
        View root = inflater.inflate(R.layout.layout_watermark_attendance, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException; the view is added with the layout params built above.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a view inflated elsewhere; rootView must be a CardView or the cast throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static CardStatsBinding bind(@NonNull View rootView) {
        return new CardStatsBinding((CardView) rootView,
                RequiredViews.find(rootView, R.id.container_layout),
                RequiredViews.find(rootView, R.id.content_layout),
                RequiredViews.find(rootView, R.id.divider_view),
                RequiredViews.find(rootView, R.id.value_one),
                RequiredViews.find(rootView, R.id.value_two),
                RequiredViews.find(rootView, R.id.value_three),
                RequiredViews.find(rootView, R.id.value_four),
                RequiredViews.find(rootView, R.id.value_five),
                RequiredViews.find(rootView, R.id.value_six));
    }
}
