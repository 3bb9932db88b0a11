/*
 * View binding for a layout whose root is itself a FragmentContainerView. It holds no child
 * fields, and bind only casts the given view.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.pay.R;

public final class ActivitySubMultiProductesLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView root;

    public ActivitySubMultiProductesLayoutBinding(@NonNull androidx.fragment.app.FragmentContainerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySubMultiProductesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubMultiProductesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the view is added to parent only when attachToParent is
        // true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_sub_multi_productes_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySubMultiProductesLayoutBinding bind(@NonNull View view) {
        // There are no id lookups, so there is no missing-view check. A root of another type
        // throws ClassCastException.
        return new ActivitySubMultiProductesLayoutBinding((androidx.fragment.app.FragmentContainerView) view);
    }

}
