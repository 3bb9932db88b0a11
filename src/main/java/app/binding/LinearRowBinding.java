package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * root and rowLayout are both LinearLayoutCompat, and titleView, firstText and secondText are all
 * TextView. Argument order alone decides which view each field names, and a mix-up still compiles.
 */
public final class LinearRowBinding implements ViewBinding{
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayoutCompat rowLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public LinearRowBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView iconView, @NonNull FrameLayout frameLayout, @NonNull TextView titleView, @NonNull LinearLayoutCompat rowLayout, @NonNull TextView firstText, @NonNull TextView secondText){
        this.root=root;
        this.iconView=iconView;
        this.frameLayout=frameLayout;
        this.titleView=titleView;
        this.rowLayout=rowLayout;
        this.firstText=firstText;
        this.secondText=secondText;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
