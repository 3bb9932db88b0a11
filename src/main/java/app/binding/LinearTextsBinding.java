/*
 * Binds a ConstraintLayout with a LinearLayoutCompat and six AppCompatTextView texts. Like
 * LinearTextBinding it offers only bind, so inflation happens at the call site. bind casts the
 * root, looks each id up through RequiredViews.find, and passes the views in constructor order.
 */
package app.binding;

import android.view.View;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * root is a ConstraintLayout and llCoordinate a LinearLayoutCompat, so these two cannot be
 * confused at compile time.
 */
public final class LinearTextsBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound to id ll_coordinate.
     */
    @NonNull
    public final LinearLayoutCompat llCoordinate;
    @NonNull
    public final AppCompatTextView tvTime;
    /**
     * textTwo to textFive bind to text_two to text_five; tvTime and tvAddress sit at either end of
     * the same run of parameters.
     */
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView tvAddress;

    /**
     * The six AppCompatTextView parameters bind to tvTime to tvAddress purely by position. A
     * reordered call compiles and fills the wrong views.
     */
    public LinearTextsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat llCoordinate, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView tvAddress){
        this.root=root;
        this.llCoordinate=llCoordinate;
        this.tvTime=tvTime;
        this.textTwo=textTwo;
        this.textThree=textThree;
        this.textFour=textFour;
        this.textFive=textFive;
        this.tvAddress=tvAddress;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    /**
     * Casts rootView to ConstraintLayout as the first argument, so a root of any other type throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static LinearTextsBinding bind(@NonNull View rootView) {
        return new LinearTextsBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.ll_coordinate),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.text_two),
                RequiredViews.find(rootView, R.id.text_three),
                RequiredViews.find(rootView, R.id.text_four),
                RequiredViews.find(rootView, R.id.text_five),
                RequiredViews.find(rootView, R.id.tv_address));
    }
}
