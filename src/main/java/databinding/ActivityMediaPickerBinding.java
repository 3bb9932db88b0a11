/*
 * Collects the picker screen's views from activity_media_picker in one pass. inflate builds the
 * tree with no parent and passes each child returned by find to the constructor, in the
 * constructor's parameter order. find is static and package-visible, so the other picker bindings
 * in this package reuse it for their own views. It throws a NullPointerException naming the
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Picker screen: top bar (back, folder title with its arrow, the line the folder popup drops from)
 * and the bottom bar with the strip of selected images and the confirm button.
 */
public final class ActivityMediaPickerBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View anchor;
    @NonNull
    public final View bottomView;
    @NonNull
    public final RecyclerView selectList;
    @NonNull
    public final TextView confirm;

    public ActivityMediaPickerBinding(@NonNull ConstraintLayout root, @NonNull TextView ivBack, @NonNull TextView title, @NonNull ImageView arrow, @NonNull View anchor, @NonNull View bottomView, @NonNull RecyclerView selectList, @NonNull TextView confirm){
        this.root=root;
        this.ivBack=ivBack;
        this.title=title;
        this.arrow=arrow;
        this.anchor=anchor;
        this.bottomView=bottomView;
        this.selectList=selectList;
        this.confirm=confirm;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater){
        View view=inflater.inflate(R.layout.activity_media_picker,null,false);
        // The root is cast to ConstraintLayout, so a different root element in the layout throws
        // ClassCastException here.
        return new ActivityMediaPickerBinding((ConstraintLayout) view,
                find(view,R.id.ivBack),find(view,R.id.title),find(view,R.id.arrow),find(view,R.id.anchor),
                find(view,R.id.bottom_view),find(view,R.id.select_list),find(view,R.id.confirm));
    }

    @NonNull
    static <T extends View> T find(@NonNull View rootView, int id){
        // findChildViewById searches the subtrees of the root's children but not the root itself.
        // It returns null when the root is not a ViewGroup.
        T view=ViewBindings.findChildViewById(rootView,id);
        if(view==null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
