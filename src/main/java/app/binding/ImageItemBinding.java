/*
 * Binds the item_image_display layout, a ConstraintLayout holding a single ImageView. inflate
 * creates the layout and calls bind. bind is the only member here that checks its lookup: it
 * builds the binding when the image is found and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent has no nullability annotation. It may be null only when attachToParent is false,
     * since addView is otherwise called on it.
     */
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_image_display, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // Looks up the image child; a missing view is reported by its resource name.
        int id;
        // id is assigned before the lookup so that it is still in scope after the break. A null
        // image jumps out of the labeled block, past the return, to the throw below; a found image
        // returns from inside the block.
        missingId: {
            id = R.id.iv_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ImageItemBinding((ConstraintLayout) rootView, image);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing view instead of printing a number. The method throws here and never
        // returns a null binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
