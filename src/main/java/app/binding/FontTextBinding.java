/*
 * Binds activity_guide, a ConstraintLayout holding one FontTextView with id title. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates,
 * adds the root to parent when asked, and passes it to bind for the lookup and null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

import com.product.base.ui.FontTextView;

public final class FontTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FontTextView titleView;

    public FontTextBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleView){
        this.root=root;
        this.titleView=titleView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static FontTextBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater,null,false);
    }

    /**
     * parent carries no annotation; null is accepted only while attachToParent is false, since
     * addView on null throws NullPointerException.
     */
    @NonNull
    public static FontTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View view=inflater.inflate(R.layout.activity_guide,parent,false);
        if(attachToParent){
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookup and null check run before the ConstraintLayout cast, so a missing title is
     * reported ahead of a wrong root type.
     */
    @NonNull
    public static FontTextBinding bind(@NonNull View rootView){
        FontTextView titleView=ViewBindings.findChildViewById(rootView,R.id.title);
        if(titleView==null){
            // getResourceName turns the numeric id into its full resource name for the message,
            // and it runs only on this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        return new FontTextBinding((ConstraintLayout) rootView,titleView);
    }
}
