/*
 * Binds the fragment_sub_multi_products_layout views: a ScrollView root, the protocol text, the
 * subIvVipFeature image and the rvVipFeature list. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, adds the view to
 * parent itself when asked, and then calls bind. bind looks up each child through find, which
 * throws a NullPointerException naming any missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.pay.R;

public final class FragmentSubMultiProductsLayoutBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final ImageView subIvVipFeature;
    @NonNull
    public final RecyclerView rvVipFeature;

    public FragmentSubMultiProductsLayoutBinding(@NonNull ScrollView root, @NonNull TextView tvProtocol, @NonNull ImageView subIvVipFeature, @NonNull RecyclerView rvVipFeature) {
        this.root = root;
        this.tvProtocol = tvProtocol;
        this.subIvVipFeature = subIvVipFeature;
        this.rvVipFeature = rvVipFeature;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSubMultiProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubMultiProductsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to true, LayoutInflater would return parent instead of the new
        // view. Passing false keeps view as the inflated root, and parent still supplies its
        // layout params.
        View view = inflater.inflate(R.layout.fragment_sub_multi_products_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSubMultiProductsLayoutBinding bind(@NonNull View view) {
        // bind also accepts a view inflated elsewhere, as long as its root is a ScrollView and it
        // carries these three ids.
        return new FragmentSubMultiProductsLayoutBinding((ScrollView) view, find(view, R.id.tv_protocol), find(view, R.id.subIvVipFeature), find(view, R.id.rvVipFeature));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
