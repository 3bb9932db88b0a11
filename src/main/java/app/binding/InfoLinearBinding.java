/*
 * Binds layout_watermark_clock, whose root is a LinearLayout, to an address ConstraintLayout and
 * seven text views of two types. inflate builds the view against an optional parent, attaches it
 * only on request, and defers to bind. bind looks up each id through RequiredViews.find and passes
 * the views to the constructor in parameter order.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoLinearBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    /**
     * Bound to id cl_address.
     */
    @NonNull
    public final ConstraintLayout clAddress;
    @NonNull
    public final AppCompatTextView firstText;
    /**
     * Declared AppCompatTextView like firstText and tvPeople, so these three parameters reject a
     * plain TextView argument at compile time.
     */
    @NonNull
    public final AppCompatTextView tvCoordinate;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final AppCompatTextView tvPeople;
    /**
     * Bound to id seventh_text; thirdText, fourthText, tvRemark and seventhText are plain
     * TextView.
     */
    @NonNull
    public final TextView seventhText;

    /**
     * Parameters mix AppCompatTextView and TextView in a fixed sequence. Same-type neighbours such
     * as thirdText to tvRemark can be swapped without a compile error.
     */
    public InfoLinearBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clAddress, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView tvCoordinate, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView tvRemark, @NonNull AppCompatTextView tvPeople, @NonNull TextView seventhText){
        this.root=root;
        this.clAddress=clAddress;
        this.firstText=firstText;
        this.tvCoordinate=tvCoordinate;
        this.thirdText=thirdText;
        this.fourthText=fourthText;
        this.tvRemark=tvRemark;
        this.tvPeople=tvPeople;
        this.seventhText=seventhText;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static InfoLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with false gives the root layout params from parent while inflate
        // still returns the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.layout_watermark_clock, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. The argument order
     * here must match the constructor's mixed AppCompatTextView and TextView parameters.
     */
    @NonNull
    public static InfoLinearBinding bind(@NonNull View rootView) {
        return new InfoLinearBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.cl_address),
                RequiredViews.find(rootView, R.id.first_text),
                RequiredViews.find(rootView, R.id.tv_coordinate),
                RequiredViews.find(rootView, R.id.third_text),
                RequiredViews.find(rootView, R.id.fourth_text),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_people),
                RequiredViews.find(rootView, R.id.seventh_text));
    }
}
