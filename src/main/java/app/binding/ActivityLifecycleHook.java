/*
 * Binds layout_watermark_project_acceptance: it keeps the root LinearLayout and eleven text views
 * so the watermark can fill its fields without repeated lookups. inflate builds the layout and
 * passes it to bind. bind casts the root and finds each text view by id through
 * RequiredViews.find, then hands them all to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.quarolia.zsdksyxj.R;

/**
 * The project acceptance watermark (the name WatermarkView4 gives its binding): a title, the
 * time and one line per unit and person.
 */
public final class ActivityLifecycleHook implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvLocation;
    @NonNull
    public final AppCompatTextView tvArea;
    @NonNull
    public final AppCompatTextView tvManager;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvAcceptancePerson;
    @NonNull
    public final AppCompatTextView tvCompany;
    @NonNull
    public final AppCompatTextView tvDesignUnit;
    @NonNull
    public final AppCompatTextView tvSurveyUnit;
    @NonNull
    public final AppCompatTextView tvRemark;

    /**
     * The constructor only stores the references it is given; bind looks them up and passes them
     * in the same order as these parameters.
     */
    public ActivityLifecycleHook(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvAcceptancePerson, @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvDesignUnit, @NonNull AppCompatTextView tvSurveyUnit, @NonNull AppCompatTextView tvRemark) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvLocation = tvLocation;
        this.tvArea = tvArea;
        this.tvManager = tvManager;
        this.tvContent = tvContent;
        this.tvAcceptancePerson = tvAcceptancePerson;
        this.tvCompany = tvCompany;
        this.tvDesignUnit = tvDesignUnit;
        this.tvSurveyUnit = tvSurveyUnit;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the LinearLayout itself, so adding it to a parent adds the whole watermark.
        return rootView;
    }

    @NonNull
    public static ActivityLifecycleHook inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent's layout params apply without
        // attaching the view; it is added only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.layout_watermark_project_acceptance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLifecycleHook bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given root is not a LinearLayout; each id is
        // looked up under that root.
        return new ActivityLifecycleHook((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.tv_title),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_location),
                RequiredViews.find(rootView, R.id.tv_area),
                RequiredViews.find(rootView, R.id.tv_manager),
                RequiredViews.find(rootView, R.id.tv_content),
                RequiredViews.find(rootView, R.id.tv_acceptance_person),
                RequiredViews.find(rootView, R.id.tv_company),
                RequiredViews.find(rootView, R.id.tv_design_unit),
                RequiredViews.find(rootView, R.id.tv_survey_unit),
                RequiredViews.find(rootView, R.id.tv_remark));
    }
}
