/*
 * Gives typed access to the VIP notice layout: a status view and a back icon inside a LinearLayout
 * root. inflate creates the layout without a parent and passes it to bind, which resolves both
 * children by ID through find. A missing child ends binding with a NullPointerException that names
 * the resource.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/** Binding of the VIP notice page ({@code activity_member_notice}). */
public final class MemberNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final ImageView back;

    public MemberNoticeBinding(@NonNull LinearLayout root, @NonNull View viewStatus, @NonNull ImageView back) {
        this.root = root;
        this.viewStatus = viewStatus;
        this.back = back;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_member_notice, null, false));
    }

    @NonNull
    public static MemberNoticeBinding bind(@NonNull View view) {
        // viewStatus is typed as a plain View, so any view class in the layout is accepted for it.
        // back must be an ImageView or the cast at this call fails.
        return new MemberNoticeBinding((LinearLayout) view, find(view, R.id.view_status), find(view, R.id.back));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
