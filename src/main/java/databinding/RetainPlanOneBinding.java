/*
 * Holds a ConstraintLayout root with the pay button and the price, protocol and remaining texts.
 * There is no inflate or bind, so the only way to build it is the public constructor, using views
 * the caller has found itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_retain_plan_1 that RetainPlanOneDialog uses; it checks the layout itself. */
public final class RetainPlanOneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subBtPay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvRemaining;

    /**
     * The arguments are stored exactly as passed, with no lookup or check here.
     */
    public RetainPlanOneBinding(@NonNull ConstraintLayout root, @NonNull TextView subBtPay, @NonNull TextView tvPrice,
                                @NonNull TextView tvProtocol, @NonNull TextView tvRemaining) {
        this.root = root;
        this.subBtPay = subBtPay;
        this.tvPrice = tvPrice;
        this.tvProtocol = tvProtocol;
        this.tvRemaining = tvRemaining;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
