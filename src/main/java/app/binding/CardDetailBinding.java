/*
 * Binds a CardView layout that holds seven text views and a footer view. It can inflate
 * layout_watermark_property through inflate, or wrap a view that already exists through bind.
 * inflate always hands its result to bind, so both paths share one mapping from ID to field, and
 * the constructor only stores what it receives.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike CardTextBinding, the root is a CardView rather than a MaterialCardView, and tvTime and
 * footer take the place of priceView.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull public final CardView rootView;

    @NonNull public final AppCompatTextView tvAddress;

    @NonNull public final AppCompatTextView tvArea;

    @NonNull public final AppCompatTextView tvCompany;

    @NonNull public final View footer;

    @NonNull public final AppCompatTextView tvContent;

    @NonNull public final AppCompatTextView tvManager;

    @NonNull public final AppCompatTextView tvRemark;

    @NonNull public final AppCompatTextView tvTime;

    /**
     * The seven text views share AppCompatTextView and come in alphabetical order of name, with
     * footer last. A call with two of them swapped still compiles, so bind must keep exactly this
     * order.
     */
    public CardDetailBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvArea,
            @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView tvTime, @NonNull View footer) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvCompany = tvCompany;
        this.tvContent = tvContent;
        this.tvManager = tvManager;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The inflater receives parent but does not attach the root, so the root takes its
     * LayoutParams from parent when one is given. The root is added by hand only when
     * attachToParent is true, and that case needs a non-null parent because addView is called on
     * it directly.
     */
    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_watermark_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to CardView, so a layout whose root is any other type throws
     * ClassCastException here. Each child is resolved through RequiredViews.find by its ID and
     * passed in constructor order.
     */
    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        return new CardDetailBinding((CardView) rootView,
                RequiredViews.find(rootView, R.id.tv_address),
                RequiredViews.find(rootView, R.id.tv_area),
                RequiredViews.find(rootView, R.id.tv_company),
                RequiredViews.find(rootView, R.id.tv_content),
                RequiredViews.find(rootView, R.id.tv_manager),
                RequiredViews.find(rootView, R.id.tv_remark),
                RequiredViews.find(rootView, R.id.tv_time),
                RequiredViews.find(rootView, R.id.footer));
    }
}
