/*
 * Binds the action sheet for one picture of a puzzle report: a LinearLayout with delete, replace
 * and cancel buttons. inflate creates the dialog_puzzle_report_extra_image_edit layout with no
 * parent and passes it to bind. bind looks up each button and hands all three to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

/**
 * The sheet shown for one picture of the puzzle report: delete, replace, cancel.
 */
public final class PhotoActionSheetBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView btnDelete;
    @NonNull public final TextView btnReplace;
    @NonNull public final TextView btnCancel;

    public PhotoActionSheetBinding(@NonNull LinearLayout root, @NonNull TextView btnDelete,
            @NonNull TextView btnReplace, @NonNull TextView btnCancel) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnReplace = btnReplace;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PhotoActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is built without layout parameters from a container and
        // is not attached anywhere.
        return bind(inflater.inflate(R.layout.dialog_puzzle_report_extra_image_edit, null, false));
    }

    @NonNull
    public static PhotoActionSheetBinding bind(@NonNull View rootView) {
        // The buttons are found through CustomTextDialogBinding.find, not RequiredViews, in the
        // order delete, replace, cancel.
        return new PhotoActionSheetBinding((LinearLayout) rootView,
                CustomTextDialogBinding.find(rootView, R.id.btn_delete),
                CustomTextDialogBinding.find(rootView, R.id.btn_replace),
                CustomTextDialogBinding.find(rootView, R.id.btn_cancel));
    }
}
