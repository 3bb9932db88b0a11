package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike CardTextBinding, the root is a CardView rather than a MaterialCardView, and valueView and
 * footer take the place of priceView.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull public final CardView rootView;

    @NonNull public final AppCompatTextView countView;

    @NonNull public final AppCompatTextView dateView;

    @NonNull public final AppCompatTextView detailView;

    @NonNull public final View footer;

    @NonNull public final AppCompatTextView statusView;

    @NonNull public final AppCompatTextView subtitleView;

    @NonNull public final AppCompatTextView titleView;

    @NonNull public final AppCompatTextView valueView;

    /**
     * Seven text views are passed in alphabetical order of their names, then footer last. They
     * share one type, so a misordered call compiles and only shows wrong text at runtime.
     */
    public CardDetailBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView countView, @NonNull AppCompatTextView dateView,
            @NonNull AppCompatTextView detailView, @NonNull AppCompatTextView statusView,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView valueView, @NonNull View footer) {
        this.rootView = rootView;
        this.countView = countView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
