/*
 * Binds the fourteen child views of dialog_retain_plan_2 under a ConstraintLayout root. They are
 * four texts (photo watermark, video watermark, collage and custom style), the pay button, the new
 * price with its unit, the original price, a close image, a countdown Group, the card's top
 * container, and three timer texts for hour, minute and second. Both inflate overloads end in
 * bind, which passes every child through find in constructor order. find throws a
 * NullPointerException naming the first missing id, so the layout must keep all fourteen ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.pay.R;

public final class RetainPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvPhotoWatermark;
    @NonNull
    public final TextView tvVideoWatermark;
    @NonNull
    public final TextView tvBenefitCollage;
    @NonNull
    public final TextView tvCustomStyle;
    @NonNull
    public final TextView subBtPay;
    @NonNull
    public final TextView subPriceNew;
    @NonNull
    public final TextView subPriceNewUnit;
    @NonNull
    public final TextView tvOriginalPriceNew;
    @NonNull
    public final ImageView ivClose;
    /**
     * A ConstraintLayout Group sets its visibility on every view it references, so the countdown
     * views are shown or hidden together through this one field.
     */
    @NonNull
    public final Group groupCountdown;
    /**
     * Typed as a plain View, so any element type under card_top_container satisfies find.
     */
    @NonNull
    public final View cardTopContainer;
    @NonNull
    public final TextView tvTimerHour;
    @NonNull
    public final TextView tvTimerMin;
    @NonNull
    public final TextView tvTimerSec;

    public RetainPlanBinding(@NonNull ConstraintLayout root, @NonNull TextView tvPhotoWatermark, @NonNull TextView tvVideoWatermark, @NonNull TextView tvBenefitCollage, @NonNull TextView tvCustomStyle, @NonNull TextView subBtPay, @NonNull TextView subPriceNew, @NonNull TextView subPriceNewUnit, @NonNull TextView tvOriginalPriceNew, @NonNull ImageView ivClose, @NonNull Group groupCountdown, @NonNull View cardTopContainer, @NonNull TextView tvTimerHour, @NonNull TextView tvTimerMin, @NonNull TextView tvTimerSec) {
        this.root = root;
        this.tvPhotoWatermark = tvPhotoWatermark;
        this.tvVideoWatermark = tvVideoWatermark;
        this.tvBenefitCollage = tvBenefitCollage;
        this.tvCustomStyle = tvCustomStyle;
        this.subBtPay = subBtPay;
        this.subPriceNew = subPriceNew;
        this.subPriceNewUnit = subPriceNewUnit;
        this.tvOriginalPriceNew = tvOriginalPriceNew;
        this.ivClose = ivClose;
        this.groupCountdown = groupCountdown;
        this.cardTopContainer = cardTopContainer;
        this.tvTimerHour = tvTimerHour;
        this.tvTimerMin = tvTimerMin;
        this.tvTimerSec = tvTimerSec;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RetainPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetainPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflated view itself is returned and bound
        // rather than parent, while parent still supplies its layout params.
        View view = inflater.inflate(R.layout.dialog_retain_plan_2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RetainPlanBinding bind(@NonNull View view) {
        // Arguments are matched to the constructor by position. Eleven of them are TextViews, so
        // swapping two ids still compiles but binds the wrong view.
        return new RetainPlanBinding((ConstraintLayout) view, find(view, R.id.tv_photo_watermark), find(view, R.id.tv_video_watermark), find(view, R.id.tv_benefit_collage), find(view, R.id.tv_custom_style), find(view, R.id.sub_bt_pay), find(view, R.id.sub_price_new), find(view, R.id.sub_price_new_unit), find(view, R.id.tv_original_price_new), find(view, R.id.iv_close), find(view, R.id.group_countdown), find(view, R.id.card_top_container), find(view, R.id.tv_timer_hour), find(view, R.id.tv_timer_min), find(view, R.id.tv_timer_sec));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
