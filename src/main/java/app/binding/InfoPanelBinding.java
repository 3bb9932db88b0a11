package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and panel are both ConstraintLayouts. getRoot returns rootView, not panel.
 */
public final class InfoPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout panel;

    @NonNull public final AppCompatTextView extraView;

    @NonNull public final View divider;

    @NonNull public final AppCompatTextView labelView;

    @NonNull public final AppCompatTextView nameView;

    @NonNull public final AppCompatTextView noteView;

    @NonNull public final AppCompatTextView unitView;

    @NonNull public final AppCompatTextView valueView;

    /**
     * Six text views follow divider in alphabetical order of their names: extra, label, name,
     * note, unit, value. Swapping rootView and panel also compiles, since both are
     * ConstraintLayout.
     */
    public InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel,
            @NonNull View divider, @NonNull AppCompatTextView extraView,
            @NonNull AppCompatTextView labelView, @NonNull AppCompatTextView nameView,
            @NonNull AppCompatTextView noteView, @NonNull AppCompatTextView unitView,
            @NonNull AppCompatTextView valueView) {
        this.rootView = rootView;
        this.panel = panel;
        this.divider = divider;
        this.extraView = extraView;
        this.labelView = labelView;
        this.nameView = nameView;
        this.noteView = noteView;
        this.unitView = unitView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
