/*
 * Gives the image preview screen typed access to its back, page-number and select-check TextViews
 * under a ConstraintLayout root from activity_preview_image_media. inflate creates the tree with
 * no parent and reuses ActivityMediaPickerBinding.find, so a missing id throws a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

/** Preview screen: back, the page number and the select/confirm check over the image pager. */
public final class ActivityPreviewImageMediaBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView index;
    @NonNull
    public final TextView selectCheck;

    public ActivityPreviewImageMediaBinding(@NonNull ConstraintLayout root, @NonNull TextView back, @NonNull TextView index, @NonNull TextView selectCheck){
        this.root=root;
        this.back=back;
        this.index=index;
        this.selectCheck=selectCheck;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static ActivityPreviewImageMediaBinding inflate(@NonNull LayoutInflater inflater){
        View view=inflater.inflate(R.layout.activity_preview_image_media,null,false);
        // The argument order must match the constructor: back, index, select_check. All three are
        // TextViews, so swapping two still compiles but binds the wrong view.
        return new ActivityPreviewImageMediaBinding((ConstraintLayout) view,
                ActivityMediaPickerBinding.find(view,R.id.back),ActivityMediaPickerBinding.find(view,R.id.index),
                ActivityMediaPickerBinding.find(view,R.id.select_check));
    }
}
