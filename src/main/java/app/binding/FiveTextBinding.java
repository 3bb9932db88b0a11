package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * 带有5个TextView的布局
 */
public final class FiveTextBinding implements ViewBinding {
    /**
     * The root is a LinearLayoutCompat, while listLayout is a separate plain LinearLayout. getRoot
     * returns the root.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final AppCompatTextView fifthView;
    @NonNull
    public final AppCompatTextView firstView;
    @NonNull
    public final AppCompatTextView fourthView;
    @NonNull
    public final AppCompatTextView secondView;
    @NonNull
    public final AppCompatTextView thirdView;

    /**
     * Text views follow listLayout in alphabetical order of their names (fifth, first, fourth,
     * second, third). They share AppCompatTextView, so a numeric-order call compiles but puts all
     * five in the wrong field.
     */
    public FiveTextBinding(@NonNull LinearLayoutCompat rootView,
                          @NonNull LinearLayout listLayout,
                          @NonNull AppCompatTextView fifthView,
                          @NonNull AppCompatTextView firstView,
                          @NonNull AppCompatTextView fourthView,
                          @NonNull AppCompatTextView secondView,
                          @NonNull AppCompatTextView thirdView) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.fifthView = fifthView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
