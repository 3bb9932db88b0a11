/*
 * Binds dialog_puzzle_report_header_edit: a ConstraintLayout with a label, an icon, a RecyclerView
 * list, a divider and an add-custom button. inflate creates the view without a parent, resolves
 * each child through CustomTextDialogBinding.find, and passes the five results in constructor
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

public final class RecyclerImageTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    /**
     * Bound to id list.
     */
    @NonNull
    public final RecyclerView list;
    /**
     * Typed as plain View, bound to id divider.
     */
    @NonNull
    public final View divider;
    /**
     * Typed TextView and bound to id btn_add_custom.
     */
    @NonNull
    public final TextView btnAddCustom;

    public RecyclerImageTextBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull View divider, @NonNull TextView btnAddCustom){
        this.root=root;
        this.label=label;
        this.icon=icon;
        this.list=list;
        this.divider=divider;
        this.btnAddCustom=btnAddCustom;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    /**
     * The header editor of the puzzle report (dialog_puzzle_report_header_edit).
     */
    @NonNull
    public static RecyclerImageTextBinding inflate(@NonNull LayoutInflater inflater){
        // A null parent with false returns the layout root itself, which is cast to
        // ConstraintLayout; a different root type throws ClassCastException.
        View root=inflater.inflate(R.layout.dialog_puzzle_report_header_edit,null,false);
        // Lookups go through CustomTextDialogBinding.find rather than RequiredViews.find, and the
        // arguments line up one for one with the constructor's parameters.
        return new RecyclerImageTextBinding((ConstraintLayout) root,
                CustomTextDialogBinding.find(root,R.id.label),
                CustomTextDialogBinding.find(root,R.id.icon),
                CustomTextDialogBinding.find(root,R.id.list),
                CustomTextDialogBinding.find(root,R.id.divider),
                CustomTextDialogBinding.find(root,R.id.btn_add_custom));
    }
}
