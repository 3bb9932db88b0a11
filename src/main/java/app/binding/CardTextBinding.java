package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card binding whose root is a MaterialCardView holding seven text views. getRoot returns the card
 * itself.
 */
public final class CardTextBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    @NonNull public final AppCompatTextView countView;

    @NonNull public final AppCompatTextView dateView;

    @NonNull public final AppCompatTextView detailView;

    @NonNull public final AppCompatTextView priceView;

    @NonNull public final AppCompatTextView statusView;

    @NonNull public final AppCompatTextView subtitleView;

    @NonNull public final AppCompatTextView titleView;

    /**
     * All seven text views share AppCompatTextView and are passed in alphabetical order of their
     * names. A swapped argument compiles and only shows up as text in the wrong view.
     */
    public CardTextBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView countView, @NonNull AppCompatTextView dateView,
            @NonNull AppCompatTextView detailView, @NonNull AppCompatTextView priceView,
            @NonNull AppCompatTextView statusView, @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
