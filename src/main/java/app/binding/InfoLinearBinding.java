package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout. All eight child fields are final and fixed at construction.
 */
public final class InfoLinearBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final AppCompatTextView sixthText;
    @NonNull
    public final TextView seventhText;

    /**
     * Parameters mix AppCompatTextView and TextView in a fixed sequence. Same-type neighbours such
     * as thirdText to fifthText can be swapped without a compile error.
     */
    public InfoLinearBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull AppCompatTextView sixthText, @NonNull TextView seventhText){
        this.root=root;
        this.contentLayout=contentLayout;
        this.firstText=firstText;
        this.secondText=secondText;
        this.thirdText=thirdText;
        this.fourthText=fourthText;
        this.fifthText=fifthText;
        this.sixthText=sixthText;
        this.seventhText=seventhText;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
