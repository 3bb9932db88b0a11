package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 绑定类。
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Both arguments are TextViews, so passing them in swapped order compiles but exchanges
     * firstText and secondText.
     */
    public TextPairBinding(@NonNull ConstraintLayout root,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns root as a plain View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
