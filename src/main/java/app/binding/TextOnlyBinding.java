/*
 * Exposes a ConstraintLayout root through getRoot. It has no inflate or bind, so its creator
 * supplies an already-built root and its four text views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;

    public TextOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText){
        this.root=root;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
