/*
 * Binds the layout_watermark_patrol card: a MaterialCardView root, a LinearLayout named clTime,
 * six text views and a footer view. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by ID and calls the constructor in its declared order, and the resulting
 * object holds only references, with no other state.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DetailCardBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    @NonNull public final LinearLayout clTime;

    @NonNull public final AppCompatTextView tvContent;

    @NonNull public final AppCompatTextView tvTime;

    @NonNull public final View footer;

    @NonNull public final AppCompatTextView tvManager;

    @NonNull public final AppCompatTextView tvDate;

    @NonNull public final AppCompatTextView tvRemark;

    @NonNull public final AppCompatTextView tvAddress;

    /**
     * Text views are passed as tvContent, tvTime, tvManager, tvDate, tvRemark, tvAddress, and
     * footer comes last. They share one type, so a call in another order compiles but puts every
     * view in the wrong field.
     */
    public DetailCardBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout clTime, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvManager,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView tvAddress, @NonNull View footer) {
        this.rootView = rootView;
        this.clTime = clTime;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvManager = tvManager;
        this.tvDate = tvDate;
        this.tvRemark = tvRemark;
        this.tvAddress = tvAddress;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly. When parent is given, the inflater uses it to build the root's
     * LayoutParams without attaching, so addView adds the root exactly once.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_watermark_patrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a MaterialCardView throws ClassCastException at the cast. The lookups run
     * cl_time, tv_content, tv_time, tv_manager, tv_date, tv_remark, tv_address, then footer, which
     * is the constructor's parameter order and not the field order.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        return new DetailCardBinding((MaterialCardView) rootView,
                RequiredViews.find(rootView, R.id.cl_time),
                RequiredViews.find(rootView, R.id.tv_content),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_manager),
                RequiredViews.find(rootView, R.id.tv_date),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.footer));
    }
}
