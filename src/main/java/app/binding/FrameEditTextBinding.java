/*
 * Binds layout_team_edit_content, a FrameLayout root wrapping one EditText with id edit, and
 * throws NullPointerException naming the id if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsdksyxj.R;

public final class FrameEditTextBinding implements ViewBinding{
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EditText editText;

    public FrameEditTextBinding(@NonNull FrameLayout root, @NonNull EditText editText){
        this.root=root;
        this.editText=editText;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static FrameEditTextBinding inflate(@NonNull LayoutInflater layoutInflater){
        // Inflated with no parent, so the FrameLayout gets no layout params from a container, and
        // the returned view is the layout root that is cast below.
        View  view= layoutInflater.inflate(R.layout.layout_team_edit_content,null,false);
        EditText editText= ViewBindings.findChildViewById(view,R.id.edit);
        if(editText==null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.edit)));
        }
        return new FrameEditTextBinding((FrameLayout) view,editText);
    }
}
