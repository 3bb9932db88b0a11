/*
 * A view binding for the auto-renewal layout. inflate creates the layout without attaching it and
 * finds the four named children. Construction fails at once if any of them is missing, so every
 * field is non-null afterwards.
 */
package pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/** Binding of the renewal manager's auto-renewal tab ({@code fragment_auto_renewal}). */
public final class FragmentAutoRenewalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvNextTime;
    @NonNull
    public final TextView tvRenewalAction;

    /**
     * Each view must already be part of the layout that root heads.
     */
    public FragmentAutoRenewalBinding(@NonNull LinearLayout root, @NonNull LinearLayout content, @NonNull TextView tvAmount,
                                      @NonNull TextView tvNextTime, @NonNull TextView tvRenewalAction) {
        this.root = root;
        this.content = content;
        this.tvAmount = tvAmount;
        this.tvNextTime = tvNextTime;
        this.tvRenewalAction = tvRenewalAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params and is not attached, so the caller adds the root
     * itself.
     */
    @NonNull
    public static FragmentAutoRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_auto_renewal, parent, false);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // here.
        return new FragmentAutoRenewalBinding((LinearLayout) view, find(view, R.id.content), find(view, R.id.tvAmount),
                find(view, R.id.tvNextTime), find(view, R.id.tvRenewalAction));
    }

    /**
     * The type is inferred from the constructor parameter each result goes to, and the view is not
     * checked against it.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // The message carries the missing view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
