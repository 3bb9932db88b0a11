package app.binding;

import android.view.View;
import com.quarolia.zsdksyxj.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * 带有5个TextView的布局
 */
public final class FiveTextBinding implements ViewBinding {
    /**
     * The root is a LinearLayoutCompat, while clTime is a separate plain LinearLayout. getRoot
     * returns the root.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout clTime;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView fourthView;
    @NonNull
    public final AppCompatTextView secondView;
    @NonNull
    public final AppCompatTextView tvCoordinate;

    /**
     * Text views follow clTime as tvRemark, tvAddress, fourthView, secondView, tvCoordinate. They
     * share AppCompatTextView, so a call in another order compiles but puts all five in the wrong
     * field.
     */
    public FiveTextBinding(@NonNull LinearLayoutCompat rootView,
                          @NonNull LinearLayout clTime,
                          @NonNull AppCompatTextView tvRemark,
                          @NonNull AppCompatTextView tvAddress,
                          @NonNull AppCompatTextView fourthView,
                          @NonNull AppCompatTextView secondView,
                          @NonNull AppCompatTextView tvCoordinate) {
        this.rootView = rootView;
        this.clTime = clTime;
        this.tvRemark = tvRemark;
        this.tvAddress = tvAddress;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.tvCoordinate = tvCoordinate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FiveTextBinding bind(@NonNull View rootView) {
        return new FiveTextBinding((LinearLayoutCompat) rootView,
                RequiredViews.find(rootView, R.id.cl_time),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.fourth_view),
                RequiredViews.find(rootView, R.id.second_view),
                RequiredViews.find(rootView, R.id.tv_coordinate));
    }
}
