/*
 * Binds layout_watermark_altitude, a ConstraintLayout with an icon, a label, a Group, a nested
 * content layout, four text views and an overlay view. inflate inflates against parent without
 * attaching, adds the root when asked, and passes it to bind. bind looks each id up through
 * RequiredViews.find and feeds the results to the constructor in declaration order.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedOverlayBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    /**
     * Bound from id tvStroke.
     */
    @NonNull
    public final TextView labelView;
    /**
     * A ConstraintLayout Group, so its visibility is applied to every view it references in the
     * layout.
     */
    @NonNull
    public final Group groupView;
    /**
     * A second ConstraintLayout inside root; it shares a type with root, so only argument order
     * tells the two apart.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * firstText to fourthText share one type and bind by position to first_text to fourth_text, so
     * swapping two still compiles.
     */
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;
    /**
     * Typed as plain View, bound to id overlay_view.
     */
    @NonNull
    public final View overlayView;

    public GroupedOverlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull Group groupView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull View overlayView){
        this.root=root;
        this.iconView=iconView;
        this.labelView=labelView;
        this.groupView=groupView;
        this.contentLayout=contentLayout;
        this.firstText=firstText;
        this.secondText=secondText;
        this.thirdText=thirdText;
        this.fourthText=fourthText;
        this.overlayView=overlayView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static GroupedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with false lets the inflater derive layout params while returning the
        // ConstraintLayout root itself rather than parent.
        View root = inflater.inflate(R.layout.layout_watermark_altitude, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; the cast is the first argument, so a wrong root type
     * throws ClassCastException before any lookup.
     */
    @NonNull
    public static GroupedOverlayBinding bind(@NonNull View rootView) {
        return new GroupedOverlayBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.icon_view),
                RequiredViews.find(rootView, R.id.tvStroke),
                RequiredViews.find(rootView, R.id.group_view),
                RequiredViews.find(rootView, R.id.content_layout),
                RequiredViews.find(rootView, R.id.first_text),
                RequiredViews.find(rootView, R.id.second_text),
                RequiredViews.find(rootView, R.id.third_text),
                RequiredViews.find(rootView, R.id.fourth_text),
                RequiredViews.find(rootView, R.id.overlay_view));
    }
}
