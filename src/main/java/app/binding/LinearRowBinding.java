/*
 * Binds layout_watermark_brand, a LinearLayoutCompat row with a brand image, a FrameLayout, a
 * title, a second LinearLayoutCompat, and time and address texts. inflate optionally attaches the
 * inflated root to parent. bind then looks up each child through RequiredViews.find and builds the
 * binding in constructor order.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * root and contact are both LinearLayoutCompat, and titleView, tvTime and tvAddress are all
 * TextView. Argument order alone decides which view each field names, and a mix-up still compiles.
 */
public final class LinearRowBinding implements ViewBinding{
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final ImageView brandIm;
    /**
     * Typed FrameLayout, not ImageView, and bound to id select_im.
     */
    @NonNull
    public final FrameLayout selectIm;
    @NonNull
    public final TextView titleView;
    /**
     * Same type as root, but found by id contact beneath it.
     */
    @NonNull
    public final LinearLayoutCompat contact;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAddress;

    public LinearRowBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView brandIm, @NonNull FrameLayout selectIm, @NonNull TextView titleView, @NonNull LinearLayoutCompat contact, @NonNull TextView tvTime, @NonNull TextView tvAddress){
        this.root=root;
        this.brandIm=brandIm;
        this.selectIm=selectIm;
        this.titleView=titleView;
        this.contact=contact;
        this.tvTime=tvTime;
        this.tvAddress=tvAddress;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout's own
        // root, which the LinearLayoutCompat cast in bind needs.
        View root = inflater.inflate(R.layout.layout_watermark_brand, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat; the cast is evaluated first, so a wrong root fails
     * before any lookup.
     */
    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        return new LinearRowBinding((LinearLayoutCompat) rootView,
                RequiredViews.find(rootView, R.id.brand_im),
                RequiredViews.find(rootView, R.id.select_im),
                RequiredViews.find(rootView, R.id.title_view),
                RequiredViews.find(rootView, R.id.contact),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_address));
    }
}
