/*
 * Binds activity_crop, a ConstraintLayout root with a title, a uCrop UCropView, a check box and an
 * AppToolBar. inflate does everything in one step: it inflates without a parent and looks up the
 * four children. It throws NullPointerException if any child is missing, and only then builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsdksyxj.R;
import com.yalantis.ucrop.view.UCropView;

public final class CropBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FontTextView titleView;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final AppToolBar toolbar;

    public CropBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView, @NonNull UCropView cropView, @NonNull CheckBox checkBox, @NonNull AppToolBar toolbar){
        this.root=root;
        this.titleView=titleView;
        this.cropView=cropView;
        this.checkBox=checkBox;
        this.toolbar=toolbar;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    /**
     * There is no bind(View) here, so a view inflated elsewhere can only be wrapped through the
     * public constructor.
     */
    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater){
        View view=inflater.inflate(R.layout.activity_crop,null,false);
        // Each lookup's generic result is cast to the declared local type, so a view of the wrong
        // class fails here with ClassCastException.
        FontTextView titleView=ViewBindings.findChildViewById(view,R.id.title);
        UCropView cropView=ViewBindings.findChildViewById(view,R.id.crop_view);
        CheckBox checkBox=ViewBindings.findChildViewById(view,R.id.check_box);
        AppToolBar toolbar=ViewBindings.findChildViewById(view,R.id.toolbar);
        // One combined check covers all four lookups, so the message does not say which id was
        // missing. It runs before the root cast, so a missing child is reported first.
        if(titleView==null||cropView==null||checkBox==null||toolbar==null){
            throw new NullPointerException("Missing required view in activity_crop");
        }
        return new CropBinding((ConstraintLayout) view,titleView,cropView,checkBox,toolbar);
    }
}
