package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout with six text views. Every field is final and assigned once.
 */
public final class LinearTextBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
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
     * All six parameters are AppCompatTextView and map to textOne to textSix by position only. A
     * mis-ordered call still compiles.
     */
    public LinearTextBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix){
        this.root=root;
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
