/*
 * Wraps an already inflated row of the media picker's folder popup, keeping its thumbnail image
 * and its two text views as fields. The static bind looks each view up under the given root by id
 * (media_thumb, name and number) and builds the binding only when all three are present. getRoot
 * hands back that same row view for the list holder.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** One row of the folder popup (item_media_picker_directory): thumbnail, name and image count. */
public final class FolderItemBinding implements ViewBinding{
    @NonNull
    public final View root;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView count;

    public FolderItemBinding(@NonNull View root, @NonNull ImageView thumbnail, @NonNull TextView name, @NonNull TextView count){
        this.root=root;
        this.thumbnail=thumbnail;
        this.name=name;
        this.count=count;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView){
        ImageView thumbnail=ViewBindings.findChildViewById(rootView,R.id.media_thumb);
        TextView name=ViewBindings.findChildViewById(rootView,R.id.name);
        TextView count=ViewBindings.findChildViewById(rootView,R.id.number);
        // One missing view among the three fails the whole bind at once, and the message names the
        // layout rather than the id.
        if(thumbnail==null||name==null||count==null){
            throw new NullPointerException("Missing required view in item_media_picker_directory");
        }
        return new FolderItemBinding(rootView,thumbnail,name,count);
    }
}
