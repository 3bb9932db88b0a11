package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a plain LinearLayout. The divider and five labels are final and assigned once.
 */
public final class StatsLinearBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvPhotographer;

    /**
     * The five AppCompatTextView parameters map to tvTime to tvPhotographer by position only. A
     * reordered call still compiles and puts text in the wrong labels.
     */
    public StatsLinearBinding(@NonNull LinearLayout root, @NonNull View dividerView, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvPhotographer){
        this.root=root;
        this.dividerView=dividerView;
        this.tvTime=tvTime;
        this.labelTwo=labelTwo;
        this.tvAddress=tvAddress;
        this.tvRemark=tvRemark;
        this.tvPhotographer=tvPhotographer;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static StatsLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_watermark_cleaning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsLinearBinding bind(@NonNull View rootView) {
        return new StatsLinearBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.divider_view),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.label_two),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_photographer));
    }
}
