package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;
import com.quarolia.zsdksyxj.filter.FilterSelectorView;
import com.quarolia.zsdksyxj.home.ui.ModeStripScrollView;
import com.quarolia.zsdksyxj.home.ui.RecordOptionView;
import com.quarolia.zsdksyxj.home.ui.ShotOptionView;
import com.quarolia.zsdksyxj.home.ui.TabSwitchView;
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView;
import com.quarolia.zsdksyxj.shot.BoxStackLayout;
import com.quarolia.zsdksyxj.watermark.ui.WatermarkSuitView;

/**
 * Main camera screen binding with thirty final fields. Many constructor parameters share a type:
 * four AppCompatImageView, several View, and TextView labels. A misordered call therefore compiles
 * and silently binds the wrong view.
 */
public final class CameraMainBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FontTextView titleView;
    @NonNull
    public final FontTextView subtitleView;
    @NonNull
    public final TabSwitchView tabSwitchView;
    @NonNull
    public final FontTextView actionText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView statusText;
    /**
     * A Group holds no children and only controls the visibility of the views it references. Its
     * visibility is reapplied to those views on layout, overriding changes made to them directly.
     */
    @NonNull
    public final Group groupView;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final RecordOptionView recordOptionView;
    @NonNull
    public final FilterSelectorView filterSelectorView;
    @NonNull
    public final ShotOptionView shotOptionView;
    @NonNull
    public final BoxStackLayout boxStackLayout;
    @NonNull
    public final View toolbarDivider;
    /**
     * A ViewStub removes itself from the hierarchy when inflated. This field still refers to the
     * stub afterwards, so the inflated content must be taken from the view that inflate() returns.
     */
    @NonNull
    public final ViewStub viewStub;
    @NonNull
    public final ModeStripScrollView modeStripScrollView;
    @NonNull
    public final TakePhotoOptionView takePhotoOptionView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final View bottomOverlay;
    @NonNull
    public final WatermarkSuitView watermarkSuitView;

    public CameraMainBinding(@NonNull ConstraintLayout root, @NonNull View dividerView, @NonNull FontTextView titleView, @NonNull FontTextView subtitleView, @NonNull TabSwitchView tabSwitchView, @NonNull FontTextView actionText, @NonNull View overlayView, @NonNull TextView statusText, @NonNull Group groupView, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull ImageView imageView, @NonNull AppCompatImageView iconFour, @NonNull LinearLayout optionsLayout, @NonNull RecordOptionView recordOptionView, @NonNull FilterSelectorView filterSelectorView, @NonNull ShotOptionView shotOptionView, @NonNull BoxStackLayout boxStackLayout, @NonNull View toolbarDivider, @NonNull ViewStub viewStub, @NonNull ModeStripScrollView modeStripScrollView, @NonNull TakePhotoOptionView takePhotoOptionView, @NonNull View bottomDivider, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull View bottomOverlay, @NonNull WatermarkSuitView watermarkSuitView){
        this.root=root;
        this.dividerView=dividerView;
        this.titleView=titleView;
        this.subtitleView=subtitleView;
        this.tabSwitchView=tabSwitchView;
        this.actionText=actionText;
        this.overlayView=overlayView;
        this.statusText=statusText;
        this.groupView=groupView;
        this.iconOne=iconOne;
        this.iconTwo=iconTwo;
        this.iconThree=iconThree;
        this.imageView=imageView;
        this.iconFour=iconFour;
        this.optionsLayout=optionsLayout;
        this.recordOptionView=recordOptionView;
        this.filterSelectorView=filterSelectorView;
        this.shotOptionView=shotOptionView;
        this.boxStackLayout=boxStackLayout;
        this.toolbarDivider=toolbarDivider;
        this.viewStub=viewStub;
        this.modeStripScrollView=modeStripScrollView;
        this.takePhotoOptionView=takePhotoOptionView;
        this.bottomDivider=bottomDivider;
        this.labelOne=labelOne;
        this.labelTwo=labelTwo;
        this.labelThree=labelThree;
        this.labelFour=labelFour;
        this.bottomOverlay=bottomOverlay;
        this.watermarkSuitView=watermarkSuitView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
