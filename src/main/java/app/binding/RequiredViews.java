package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup the bindings' bind methods share: a missing child is reported by its resource name. */
final class RequiredViews {
    private RequiredViews() {
    }

    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
