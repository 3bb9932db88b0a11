/*
 * Binds the layout_watermark_self_test layout, a LinearLayoutCompat with three text views named
 * tvTime, tvPeople and tvAddress. inflate creates the layout and passes the root to bind, which
 * finds the three views by ID. The constructor only stores them.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * 带有3个TextView的布局
 */
public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvAddress;

    /**
     * All three are TextView, so tvTime, tvPeople and tvAddress must arrive in this order; a swap
     * still compiles.
     */
    public ThreeTextBinding(@NonNull LinearLayoutCompat rootView,
                           @NonNull TextView tvTime,
                           @NonNull TextView tvPeople,
                           @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvPeople = tvPeople;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * parent is given, it also supplies the root's LayoutParams.
     */
    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_watermark_self_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayoutCompat. tv_time, tv_people and tv_address are looked up in
     * the constructor's order.
     */
    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        return new ThreeTextBinding((LinearLayoutCompat) rootView,
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_people),
                RequiredViews.find(rootView, R.id.tv_address));
    }
}
