package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a plain LinearLayout. The divider and five labels are final and assigned once.
 */
public final class StatsLinearBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;

    /**
     * The five AppCompatTextView parameters map to labelOne to labelFive by position only. A
     * reordered call still compiles and puts text in the wrong labels.
     */
    public StatsLinearBinding(@NonNull LinearLayout root, @NonNull View dividerView, @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive){
        this.root=root;
        this.dividerView=dividerView;
        this.labelOne=labelOne;
        this.labelTwo=labelTwo;
        this.labelThree=labelThree;
        this.labelFour=labelFour;
        this.labelFive=labelFive;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
