/*
 * View binding for the renewal manager screen. inflate builds the layout without a parent, finds
 * each required child by id and fails at once if one is missing, then hands them to the
 * constructor, which only stores them. getRoot returns the root LinearLayout.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.subscribe.R;

/** Binding of the base library's renewal manager ({@code activity_renewal_manager}). */
public final class ActivityRenewalManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView ivPersonImg;
    @NonNull
    public final TextView tvPersonName;
    @NonNull
    public final ImageView ivSubVipTag;
    @NonNull
    public final TextView tvVipState;
    @NonNull
    public final RadioGroup rgRenewalPage;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityRenewalManagerBinding(@NonNull LinearLayout root, @NonNull ImageView back, @NonNull ImageView ivPersonImg,
                                         @NonNull TextView tvPersonName, @NonNull ImageView ivSubVipTag,
                                         @NonNull TextView tvVipState, @NonNull RadioGroup rgRenewalPage,
                                         @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.back = back;
        this.ivPersonImg = ivPersonImg;
        this.tvPersonName = tvPersonName;
        this.ivSubVipTag = ivSubVipTag;
        this.tvVipState = tvVipState;
        this.rgRenewalPage = rgRenewalPage;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRenewalManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied; the caller attaches
        // the returned root itself.
        View view = inflater.inflate(R.layout.activity_renewal_manager, null, false);
        // The cast requires the layout's root to be a LinearLayout, and the finds must stay in the
        // constructor's parameter order.
        return new ActivityRenewalManagerBinding((LinearLayout) view, find(view, R.id.back), find(view, R.id.ivPersonImg),
                find(view, R.id.tvPersonName), find(view, R.id.ivSubVipTag), find(view, R.id.tvVipState),
                find(view, R.id.rgRenewalPage), find(view, R.id.viewPager));
    }

    /**
     * T is inferred from the target parameter, so a view of another type fails with
     * ClassCastException at the call.
     */
    private static <T extends View> T find(View view, int id) {
        // Searches only the descendants of view, not view itself.
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // The message gives the resource name of the missing id, such as the entry for
            // R.id.viewPager.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
