/*
 * Binds the item_location_list layout, a FrameLayout holding two AppCompatTextViews. inflate
 * creates the view tree, optionally adds it to a parent, and hands the root to bind, which casts
 * it and fetches first_text and second_text through RequiredViews.find.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class FrameTwoTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public FrameTwoTextBinding(@NonNull FrameLayout root,
                               @NonNull AppCompatTextView firstText,
                               @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout params yet returns
        // the item's own root rather than the parent, so bind always receives the FrameLayout even
        // when the view is added afterwards.
        View root = inflater.inflate(R.layout.item_location_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTwoTextBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new FrameTwoTextBinding((FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.first_text),
                RequiredViews.find(rootView, R.id.second_text));
    }
}
