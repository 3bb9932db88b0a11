/*
 * Holds typed references to the views of the activity_home layout, so screen code can reach them
 * without doing its own lookups. The only factory is inflate, which builds the whole hierarchy
 * with no parent and casts its root to ConstraintLayout. It then looks up 28 children by id and
 * passes them, in parameter order, to the constructor. The constructor just copies references into
 * final fields, and getRoot hands back the ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;
import com.quarolia.zsdksyxj.filter.FilterSelectorView;
import com.quarolia.zsdksyxj.home.ui.ModeStripScrollView;
import com.quarolia.zsdksyxj.home.ui.RecordOptionView;
import com.quarolia.zsdksyxj.home.ui.ShotOptionView;
import com.quarolia.zsdksyxj.home.ui.TabSwitchView;
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView;
import com.quarolia.zsdksyxj.shot.BoxStackLayout;
import com.quarolia.zsdksyxj.watermark.ui.WatermarkSuitView;

/**
 * Binding for the main camera screen (activity_home): the top bar, the preview with its watermark
 * and burst map, the zoom labels, the mode strip and the three mode panels. Many fields share a
 * type, so a misordered constructor call compiles and binds the wrong view.
 */
public final class CameraMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View statusBarSpace;
    @NonNull
    public final View topElasticSpace;
    @NonNull
    public final AppCompatImageView ivFlash;
    @NonNull
    public final AppCompatImageView ivCrown;
    /**
     * Bound from the view with id tv_team, not an id that follows the field name.
     */
    @NonNull
    public final TextView tvTopButton;
    @NonNull
    public final AppCompatImageView ivCustomer;
    @NonNull
    public final AppCompatImageView ivSetting;
    @NonNull
    public final WatermarkSuitView watermarkSuitView;
    /**
     * Filled from id shotHint, so the BoxStackLayout in the layout must carry that id for the
     * lookup to reach it.
     */
    @NonNull
    public final BoxStackLayout boxStackLayout;
    @NonNull
    public final View viewShutterAnimation;
    /**
     * Bound to id filter_click_placeholder and typed as plain View, so subtype methods need a
     * cast.
     */
    @NonNull
    public final View viewFilterOverlay;
    /**
     * Bound to id permission and typed as plain View.
     */
    @NonNull
    public final View layoutPermissionTip;
    /**
     * Still a ViewStub when bound. ViewStub.inflate removes the stub from its parent, so this
     * field keeps pointing at the detached stub, not the inflated layout. A second inflate call on
     * it throws IllegalStateException.
     */
    @NonNull
    public final ViewStub stubNoLocationService;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView externalTv;
    /**
     * A ConstraintLayout Group, so the visibility set on it is applied to each view it references,
     * overriding visibility set on those views one by one.
     */
    @NonNull
    public final Group groupShotButtons;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnComplete;
    @NonNull
    public final TextView tvZoomRatio;
    /**
     * Bound to id tvZoomRatio20, unlike its siblings tv_zoom_ratio and tv_zoom_ratio3.
     */
    @NonNull
    public final TextView tvZoomRatio2;
    @NonNull
    public final TextView tvZoomRatio3;
    /**
     * Bound to id rvFilterSelector.
     */
    @NonNull
    public final FilterSelectorView filterSelectorView;
    /**
     * Bound to id tab_layout.
     */
    @NonNull
    public final TabSwitchView tabSwitch;
    /**
     * Bound to id tab_scroll_view.
     */
    @NonNull
    public final ModeStripScrollView modeStrip;
    /**
     * Bound to id iv_scroll_middle and typed as plain View.
     */
    @NonNull
    public final View ivModeIndicator;
    /**
     * takePhotoOptionView, recordOptionView and shotOptionView come from ids take_photo,
     * record_video and shot.
     */
    @NonNull
    public final TakePhotoOptionView takePhotoOptionView;
    @NonNull
    public final RecordOptionView recordOptionView;
    @NonNull
    public final ShotOptionView shotOptionView;

    public CameraMainBinding(@NonNull ConstraintLayout root, @NonNull View statusBarSpace, @NonNull View topElasticSpace, @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivCrown, @NonNull TextView tvTopButton, @NonNull AppCompatImageView ivCustomer, @NonNull AppCompatImageView ivSetting, @NonNull WatermarkSuitView watermarkSuitView, @NonNull BoxStackLayout boxStackLayout, @NonNull View viewShutterAnimation, @NonNull View viewFilterOverlay, @NonNull View layoutPermissionTip, @NonNull ViewStub stubNoLocationService, @NonNull TextView tvDuration, @NonNull TextView externalTv, @NonNull Group groupShotButtons, @NonNull TextView btnCancel, @NonNull TextView btnComplete, @NonNull TextView tvZoomRatio, @NonNull TextView tvZoomRatio2, @NonNull TextView tvZoomRatio3, @NonNull FilterSelectorView filterSelectorView, @NonNull TabSwitchView tabSwitch, @NonNull ModeStripScrollView modeStrip, @NonNull View ivModeIndicator, @NonNull TakePhotoOptionView takePhotoOptionView, @NonNull RecordOptionView recordOptionView, @NonNull ShotOptionView shotOptionView) {
        this.root = root;
        this.statusBarSpace = statusBarSpace;
        this.topElasticSpace = topElasticSpace;
        this.ivFlash = ivFlash;
        this.ivCrown = ivCrown;
        this.tvTopButton = tvTopButton;
        this.ivCustomer = ivCustomer;
        this.ivSetting = ivSetting;
        this.watermarkSuitView = watermarkSuitView;
        this.boxStackLayout = boxStackLayout;
        this.viewShutterAnimation = viewShutterAnimation;
        this.viewFilterOverlay = viewFilterOverlay;
        this.layoutPermissionTip = layoutPermissionTip;
        this.stubNoLocationService = stubNoLocationService;
        this.tvDuration = tvDuration;
        this.externalTv = externalTv;
        this.groupShotButtons = groupShotButtons;
        this.btnCancel = btnCancel;
        this.btnComplete = btnComplete;
        this.tvZoomRatio = tvZoomRatio;
        this.tvZoomRatio2 = tvZoomRatio2;
        this.tvZoomRatio3 = tvZoomRatio3;
        this.filterSelectorView = filterSelectorView;
        this.tabSwitch = tabSwitch;
        this.modeStrip = modeStrip;
        this.ivModeIndicator = ivModeIndicator;
        this.takePhotoOptionView = takePhotoOptionView;
        this.recordOptionView = recordOptionView;
        this.shotOptionView = shotOptionView;
    }

    /**
     * Returns the same ConstraintLayout on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Offers no parent or attach option, so the root is always inflated detached and gets no
     * layout params from a container.
     */
    @NonNull
    public static CameraMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false makes inflate return the layout's own root, which
        // the cast below needs; a root of another type throws ClassCastException there.
        View root = inflater.inflate(R.layout.activity_home, null, false);
        // Arguments line up one for one with the constructor's parameters. findChildViewById
        // searches the children of root and returns null for an id it does not find. Its generic
        // result is cast to the parameter type, so a view of the wrong class throws
        // ClassCastException at that argument.
        return new CameraMainBinding(
                (ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.status_bar_space),
                ViewBindings.findChildViewById(root, R.id.topElasticSpace),
                ViewBindings.findChildViewById(root, R.id.iv_flash),
                ViewBindings.findChildViewById(root, R.id.iv_crown),
                ViewBindings.findChildViewById(root, R.id.tv_team),
                ViewBindings.findChildViewById(root, R.id.ivCustomer),
                ViewBindings.findChildViewById(root, R.id.iv_setting),
                ViewBindings.findChildViewById(root, R.id.watermark_suit),
                ViewBindings.findChildViewById(root, R.id.shotHint),
                ViewBindings.findChildViewById(root, R.id.view_shutter_animation),
                ViewBindings.findChildViewById(root, R.id.filter_click_placeholder),
                ViewBindings.findChildViewById(root, R.id.permission),
                ViewBindings.findChildViewById(root, R.id.stub_no_location_service),
                ViewBindings.findChildViewById(root, R.id.tv_duration),
                ViewBindings.findChildViewById(root, R.id.external_tv),
                ViewBindings.findChildViewById(root, R.id.group_shot_buttons),
                ViewBindings.findChildViewById(root, R.id.btn_cancel),
                ViewBindings.findChildViewById(root, R.id.btn_complete),
                ViewBindings.findChildViewById(root, R.id.tv_zoom_ratio),
                ViewBindings.findChildViewById(root, R.id.tvZoomRatio20),
                ViewBindings.findChildViewById(root, R.id.tv_zoom_ratio3),
                ViewBindings.findChildViewById(root, R.id.rvFilterSelector),
                ViewBindings.findChildViewById(root, R.id.tab_layout),
                ViewBindings.findChildViewById(root, R.id.tab_scroll_view),
                ViewBindings.findChildViewById(root, R.id.iv_scroll_middle),
                ViewBindings.findChildViewById(root, R.id.take_photo),
                ViewBindings.findChildViewById(root, R.id.record_video),
                ViewBindings.findChildViewById(root, R.id.shot));
    }
}
