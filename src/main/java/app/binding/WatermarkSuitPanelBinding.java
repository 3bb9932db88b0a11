/*
 * Binds the activity_watermark_save screen: an image, title, subtitle and footer texts, a divider
 * and a WatermarkSuitView under a ConstraintLayout root. inflate creates the whole tree without a
 * parent and passes it to bind. bind resolves each child by ID and calls the constructor, and
 * callers reach the views through the public fields and place the tree through getRoot.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 水印套装面板布局
 */
public final class WatermarkSuitPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.product.base.ui.FontTextView footerText;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.product.base.ui.FontTextView subtitleText;
    @NonNull
    public final com.product.base.ui.FontTextView titleText;
    @NonNull
    public final com.quarolia.zsdksyxj.watermark.ui.WatermarkSuitView watermarkSuit;

    /**
     * titleText, subtitleText and footerText arrive one after another and share FontTextView, so
     * any reordering among them compiles. image comes first and watermarkSuit last.
     */
    public WatermarkSuitPanelBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull android.widget.ImageView image,
                                     @NonNull com.product.base.ui.FontTextView titleText,
                                     @NonNull com.product.base.ui.FontTextView subtitleText,
                                     @NonNull com.product.base.ui.FontTextView footerText,
                                     @NonNull android.view.View divider,
                                     @NonNull com.quarolia.zsdksyxj.watermark.ui.WatermarkSuitView watermarkSuit) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
        this.watermarkSuit = watermarkSuit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are dropped and the tree is left
     * unattached.
     */
    @NonNull
    public static WatermarkSuitPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_watermark_save, null, false));
    }

    /**
     * The cast on the root requires a ConstraintLayout. image, title_text, subtitle_text,
     * footer_text, divider and watermark_suit are looked up in that order to match the
     * constructor.
     */
    @NonNull
    public static WatermarkSuitPanelBinding bind(@NonNull View rootView) {
        return new WatermarkSuitPanelBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.image),
                RequiredViews.find(rootView, R.id.title_text),
                RequiredViews.find(rootView, R.id.subtitle_text),
                RequiredViews.find(rootView, R.id.footer_text),
                RequiredViews.find(rootView, R.id.divider),
                RequiredViews.find(rootView, R.id.watermark_suit));
    }
}
