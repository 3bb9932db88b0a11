package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and clTime are both ConstraintLayouts. getRoot returns rootView, not clTime.
 */
public final class InfoPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout clTime;

    @NonNull public final AppCompatTextView tvAddress;

    @NonNull public final View divider;

    @NonNull public final AppCompatTextView tvContent;

    @NonNull public final AppCompatTextView labelView;

    @NonNull public final AppCompatTextView tvPeopleNumber;

    @NonNull public final AppCompatTextView tvRemark;

    @NonNull public final AppCompatTextView extraView;

    /**
     * Six text views follow divider in the order TimeWatermarkView passes them: tvAddress,
     * tvContent, labelView, tvPeopleNumber, tvRemark, extraView. Swapping rootView and clTime also compiles, since both are
     * ConstraintLayout.
     */
    public InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTime,
            @NonNull View divider, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView labelView,
            @NonNull AppCompatTextView tvPeopleNumber, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView extraView) {
        this.rootView = rootView;
        this.clTime = clTime;
        this.divider = divider;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.labelView = labelView;
        this.tvPeopleNumber = tvPeopleNumber;
        this.tvRemark = tvRemark;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
