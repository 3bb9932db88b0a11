package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyDuplicateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps only root. The four text views passed in are dropped, so this binding gives no access
     * to them.
     */
    public TextOnlyDuplicateBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
