package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.watermark.ui.WaterMarkShowAreaView;

/**
 * 水印显示区域布局
 */
public final class WatermarkShowAreaBinding implements ViewBinding {
    /**
     * The root is typed as plain View, so code needing layout-specific methods has to cast it.
     */
    @NonNull
    public final View rootView;
    /**
     * showArea is the only child reachable through this binding.
     */
    @NonNull
    public final WaterMarkShowAreaView showArea;

    // The ViewStub is accepted but not kept.
    public WatermarkShowAreaBinding(@NonNull View rootView,
                                   @NonNull ViewStub loadingLayout,
                                   @NonNull WaterMarkShowAreaView showArea) {
        this.rootView = rootView;
        this.showArea = showArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
