/*
 * Holds the views of a watermark layout whose root is a LinearLayout with four text lines: time,
 * address, coordinate and remark. bind is the only entry point: it takes a view that is already
 * inflated and gives each child to its own final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.quarolia.zsdksyxj.R;

/**
 * The detailed-location watermark: time, address, coordinate and remark lines.
 */
public final class DetailedWatermarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvCoordinate;
    @NonNull
    public final AppCompatTextView tvRemark;

    public DetailedWatermarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCoordinate, @NonNull AppCompatTextView tvRemark) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvCoordinate = tvCoordinate;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailedWatermarkBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so the lookups run in field order. The
        // first missing ID, starting with tv_time, throws a NullPointerException that names that
        // resource, and the cast fails if the root is not a LinearLayout.
        return new DetailedWatermarkBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_coordinate),
                RequiredViews.find(rootView, R.id.tv_remark));
    }
}
