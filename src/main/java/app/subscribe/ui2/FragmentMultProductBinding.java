/*
 * Gives typed access to the product page's views: the close icon, title, notice, the product list
 * with its empty text, and the bottom bar with its pay button, agreement checkbox and protocol
 * text. inflate builds the layout without a parent and hands it to bind. bind casts the root to
 * LinearLayout and resolves each child by ID through find. A missing child stops binding with a
 * NullPointerException that names the resource, so the layout and this class must change together.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** Binding of the older plans page's products ({@code fragment_mult_product}). */
public final class FragmentMultProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final TextView tvProtocol;

    public FragmentMultProductBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose, @NonNull TextView titleView, @NonNull TextView tvNotice, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull LinearLayout bottomBar, @NonNull TextView tvPay, @NonNull CheckBox agreementCheckBox, @NonNull TextView tvProtocol) {
        this.root = root;
        this.ivClose = ivClose;
        this.titleView = titleView;
        this.tvNotice = tvNotice;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.bottomBar = bottomBar;
        this.tvPay = tvPay;
        this.agreementCheckBox = agreementCheckBox;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMultProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached anywhere and the
        // caller must add it.
        return bind(inflater.inflate(R.layout.fragment_mult_product, null, false));
    }

    @NonNull
    public static FragmentMultProductBinding bind(@NonNull View view) {
        // Arguments are evaluated left to right, so when several IDs are missing the exception
        // names the first. A root that is not a LinearLayout fails the cast with
        // ClassCastException.
        return new FragmentMultProductBinding((LinearLayout) view, find(view, R.id.iv_close), find(view, R.id.title_view), find(view, R.id.tv_notice), find(view, R.id.recycler_view), find(view, R.id.empty_view), find(view, R.id.bottom_bar), find(view, R.id.tv_pay), find(view, R.id.agreement_check_box), find(view, R.id.tv_protocol));
    }

    /**
     * T is inferred from the constructor parameter. A view of the wrong class therefore fails with
     * ClassCastException at the call site, not in this method.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when no view has the ID.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
