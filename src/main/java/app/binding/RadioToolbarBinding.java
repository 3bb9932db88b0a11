/*
 * Holds two radio buttons, each with its own divider, and a toolbar under a ConstraintLayout root.
 * There is no bind or inflate here, so the caller finds the views and passes them to the
 * constructor. getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带有单选按钮和工具栏的布局
 */
public final class RadioToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final android.widget.RadioButton firstRadio;
    @NonNull
    public final android.widget.RadioButton secondRadio;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final com.product.base.ui.AppToolBar toolbar;

    /**
     * Arguments alternate divider then radio, with the first pair before the second. The two Views
     * share a type, as do the two RadioButtons, so a swap within a pair or between pairs compiles
     * unnoticed.
     */
    public RadioToolbarBinding(@NonNull ConstraintLayout rootView,
                              @NonNull View firstDivider,
                              @NonNull android.widget.RadioButton firstRadio,
                              @NonNull View secondDivider,
                              @NonNull android.widget.RadioButton secondRadio,
                              @NonNull com.product.base.ui.AppToolBar toolbar) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.firstRadio = firstRadio;
        this.secondDivider = secondDivider;
        this.secondRadio = secondRadio;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
