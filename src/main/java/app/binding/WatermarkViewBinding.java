/*
 * Binds the delivered-watermark layout. The root is a LinearLayout with a time line, a date row
 * (llDate), a date text, an address, a remark and a delivery-person line. inflate builds
 * layout_watermark_delivered, optionally attaches it, and then calls bind. bind looks up and
 * stores each child, so both entry points go through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.quarolia.zsdksyxj.R;

/**
 * The delivered watermark: time and date rows, address, remark and the delivery person.
 */
public final class WatermarkViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvDeliveryPerson;

    public WatermarkViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTime, @NonNull LinearLayout llDate, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvDeliveryPerson) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.llDate = llDate;
        this.tvDate = tvDate;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
        this.tvDeliveryPerson = tvDeliveryPerson;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, which may be null, only supplies layout parameters here. Attaching happens
        // below because inflating with attachToRoot true would return the parent, and bind must
        // receive the new root in both cases.
        View root = inflater.inflate(R.layout.layout_watermark_delivered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermarkViewBinding bind(@NonNull View rootView) {
        // The lookups run in argument order, so a missing tv_time is reported before any later ID.
        // llDate is cast to LinearLayout and the rest to AppCompatTextView.
        return new WatermarkViewBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.ll_date),
                RequiredViews.find(rootView, R.id.tv_date),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_delivery_person));
    }
}
