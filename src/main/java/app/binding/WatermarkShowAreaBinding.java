/*
 * Inflates layout_watermark_suit into a ViewGroup the caller already owns. It keeps references to
 * a ViewStub and a WaterMarkShowAreaView found there. getRoot therefore returns the caller's own
 * container rather than a view created by this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;
import com.quarolia.zsdksyxj.watermark.ui.WaterMarkShowAreaView;

/**
 * 水印显示区域布局
 */
public final class WatermarkShowAreaBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final WaterMarkShowAreaView watermarkForeground;

    // The stub the WatermarkSuitView's backgroundLayout fills, under the watermark area.
    @NonNull
    public final ViewStub foregroundLayoutStub;

    /**
     * Takes the stub before the foreground view, the reverse of the field order. Their types
     * differ, so a swapped call fails to compile.
     */
    public WatermarkShowAreaBinding(@NonNull View rootView,
                                   @NonNull ViewStub foregroundLayoutStub,
                                   @NonNull WaterMarkShowAreaView watermarkForeground) {
        this.foregroundLayoutStub = foregroundLayoutStub;
        this.rootView = rootView;
        this.watermarkForeground = watermarkForeground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into parent, which becomes the root. */
    @NonNull
    public static WatermarkShowAreaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, so the children already sit in parent when
        // the lookups run. Every call adds them to parent again, and both IDs are then searched
        // from parent.
        inflater.inflate(R.layout.layout_watermark_suit, parent);
        return new WatermarkShowAreaBinding(parent,
                RequiredViews.find(parent, R.id.foreground_layout_stub),
                RequiredViews.find(parent, R.id.watermark_foreground));
    }
}
