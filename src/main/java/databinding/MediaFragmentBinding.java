/*
 * Binds the picker grid's ConstraintLayout root, its RecyclerView and the loading overlay view
 * from fragment_media_picker. inflate creates the view without attaching, adds it to parent only
 * when attachToParent is true, and reuses ActivityMediaPickerBinding.find. A missing id therefore
 * throws a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

/** Picker grid with the loading overlay (fragment_loading) above it. */
public final class MediaFragmentBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loadingOverlay;

    public MediaFragmentBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull View loadingOverlay){
        this.root=root;
        this.recyclerView=recyclerView;
        this.loadingOverlay=loadingOverlay;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        View view=inflater.inflate(R.layout.fragment_media_picker,parent,false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if(attachToParent){
            parent.addView(view);
        }
        return new MediaFragmentBinding((ConstraintLayout) view,
                ActivityMediaPickerBinding.find(view,R.id.recyclerView),ActivityMediaPickerBinding.find(view,R.id.loading_overlay));
    }
}
