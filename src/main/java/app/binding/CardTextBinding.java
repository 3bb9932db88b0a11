/*
 * Binds a MaterialCardView layout with seven text views: title, time, content, address, area,
 * manager and remark. inflate creates the layout_watermark_engineering card and hands it to bind.
 * bind resolves each child by ID and passes it to the constructor, which stores the references,
 * and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    @NonNull public final AppCompatTextView tvAddress;

    @NonNull public final AppCompatTextView tvArea;

    @NonNull public final AppCompatTextView tvContent;

    @NonNull public final AppCompatTextView tvManager;

    @NonNull public final AppCompatTextView tvRemark;

    @NonNull public final AppCompatTextView tvTime;

    @NonNull public final AppCompatTextView tvTitle;

    /**
     * Every view after the root shares AppCompatTextView, and they are taken in alphabetical order
     * of name, from tvAddress to tvTitle. The compiler cannot catch a swap, so any change to this
     * list must be mirrored in bind.
     */
    public CardTextBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvArea,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvManager,
            @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvManager = tvManager;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only to build LayoutParams, and the root is attached by hand
     * afterwards. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_watermark_engineering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a MaterialCardView. The seven IDs are looked up in the same order as the
     * constructor's parameters, from tv_address first to tv_title last.
     */
    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        return new CardTextBinding((MaterialCardView) rootView,
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_area),
                RequiredViews.find(rootView, R.id.tv_content),
                RequiredViews.find(rootView, R.id.tv_manager),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.tv_title));
    }
}
