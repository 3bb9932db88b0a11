/*
 * Inflates the media picker's folder popup and keeps its root frame and its folder list. inflate
 * builds the view tree with no parent, checks that the list view with id recyclerView is there,
 * and wraps both. getRoot returns the frame for the caller to place.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/** Folder popup: the dimmed container and the folder list in it. */
public final class FolderPopupBinding implements ViewBinding{
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public FolderPopupBinding(@NonNull FrameLayout container, @NonNull RecyclerView recyclerView){
        this.container=container;
        this.recyclerView=recyclerView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return container;
    }

    @NonNull
    public static FolderPopupBinding inflate(@NonNull LayoutInflater inflater){
        // No parent is given, so the returned tree stays unattached until the caller adds it
        // somewhere.
        View view=inflater.inflate(R.layout.layout_media_folder_popup,null,false);
        RecyclerView recyclerView=ViewBindings.findChildViewById(view,R.id.recyclerView);
        if(recyclerView==null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        // The layout's root must be a FrameLayout; any other root type fails this cast.
        return new FolderPopupBinding((FrameLayout) view,recyclerView);
    }
}
