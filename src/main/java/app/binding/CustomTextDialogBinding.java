package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * The text dialog of the puzzle report: a title and a content input with their clear buttons and
 * counter. The clear buttons are also reachable as btnConfirm (title) and btnExtra (content), and
 * the counter as tvCount and tvContentCount, the title and content inputs as textInput and noteInput.
 * btnSave is the header's close button and btnCancel the save button (the first commit's wiring).
 */
public final class CustomTextDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView tvDialogName;
    @NonNull public final View viewHidden;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView btnDelete;
    @NonNull public final EditText etTitle;
    @NonNull public final EditText etContent;
    @NonNull public final EditText textInput;
    @NonNull public final EditText noteInput;
    @NonNull public final TextView tvCount;
    @NonNull public final TextView tvContentCount;
    @NonNull public final ImageView ivClearContent;
    @NonNull public final ImageView ivClearTitle;
    @NonNull public final ImageView btnSave;
    @NonNull public final TextView btnCancel;
    @NonNull public final ImageView btnConfirm;
    @NonNull public final ImageView btnExtra;

    private CustomTextDialogBinding(@NonNull LinearLayout root) {
        this.root = root;
        tvDialogName = find(root, R.id.tv_dialog_name);
        viewHidden = find(root, R.id.view_hidden);
        tvTitle = find(root, R.id.tv_title);
        tvContent = find(root, R.id.tv_content);
        btnDelete = find(root, R.id.btn_delete);
        etTitle = find(root, R.id.et_title);
        etContent = find(root, R.id.et_content);
        textInput = etTitle;
        noteInput = etContent;
        tvCount = find(root, R.id.tv_content_count);
        tvContentCount = tvCount;
        ivClearContent = find(root, R.id.iv_clear_content);
        ivClearTitle = find(root, R.id.iv_clear_title);
        btnSave = find(root, R.id.btn_save);
        btnCancel = find(root, R.id.btn_cancel);
        btnConfirm = ivClearTitle;
        btnExtra = ivClearContent;
    }

    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CustomTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_puzzle_report_dialog_edit, null, false));
    }

    @NonNull
    public static CustomTextDialogBinding bind(@NonNull View rootView) {
        return new CustomTextDialogBinding((LinearLayout) rootView);
    }
}
