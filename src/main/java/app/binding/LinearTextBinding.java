/*
 * Binds a LinearLayout of six AppCompatTextView labels: title, time, date, address, coordinate and
 * remark. There is no inflate here, so a caller inflates the layout itself and passes its root to
 * bind. bind looks up each id through RequiredViews.find and builds the binding.
 */
package app.binding;

import android.view.View;
import com.quarolia.zsdksyxj.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Ids follow the field names one for one, from tv_title to tv_remark.
 */
public final class LinearTextBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvCoordinate;
    @NonNull
    public final AppCompatTextView tvRemark;

    /**
     * All six parameters are AppCompatTextView and map to tvTitle to tvRemark by position only. A
     * mis-ordered call still compiles.
     */
    public LinearTextBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCoordinate, @NonNull AppCompatTextView tvRemark){
        this.root=root;
        this.tvTitle=tvTitle;
        this.tvTime=tvTime;
        this.tvDate=tvDate;
        this.tvAddress=tvAddress;
        this.tvCoordinate=tvCoordinate;
        this.tvRemark=tvRemark;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException before any lookup
     * runs.
     */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // The six lookups must stay in the order title, time, date, address, coordinate, remark to
        // match the parameters.
        return new LinearTextBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.tv_title),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_date),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_coordinate),
                RequiredViews.find(rootView, R.id.tv_remark));
    }
}
