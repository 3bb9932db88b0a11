package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * root is a ConstraintLayout and linearLayout a LinearLayoutCompat, so these two cannot be
 * confused at compile time.
 */
public final class LinearTextsBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;

    /**
     * The six AppCompatTextView parameters bind to textOne to textSix purely by position. A
     * reordered call compiles and fills the wrong views.
     */
    public LinearTextsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix){
        this.root=root;
        this.linearLayout=linearLayout;
        this.textOne=textOne;
        this.textTwo=textTwo;
        this.textThree=textThree;
        this.textFour=textFour;
        this.textFive=textFive;
        this.textSix=textSix;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
