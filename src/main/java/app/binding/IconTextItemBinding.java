/*
 * Binds the item_watermark_edit row, a ConstraintLayout with a left icon, a right icon and a text
 * label. inflate creates the row and hands its root to bind, which finds the children by ID and
 * passes them on. The constructor stores each one under its name.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView textLabel;
    @NonNull public final AppCompatImageView iconLeft;
    @NonNull public final AppCompatImageView iconRight;

    /**
     * The two icons come before the label, which is the reverse of the field order. iconLeft and
     * iconRight share AppCompatImageView, so swapping them compiles and quietly exchanges which
     * side each field refers to.
     */
    public IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconLeft, 
                               @NonNull AppCompatImageView iconRight, @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.textLabel = textLabel;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with parent only for its LayoutParams and is attached by hand when
     * attachToParent is true. That case needs a non-null parent.
     */
    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_watermark_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * icon_left, icon_right and text_label are looked up in the constructor's order. The cast on
     * the root requires a ConstraintLayout.
     */
    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        return new IconTextItemBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.icon_left),
                RequiredViews.find(rootView, R.id.icon_right),
                RequiredViews.find(rootView, R.id.text_label));
    }
}
