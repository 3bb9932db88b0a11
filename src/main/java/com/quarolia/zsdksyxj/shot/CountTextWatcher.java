/*
 * Keeps a header item's count in step with the text typed into its field. Each edit is parsed to
 * an int, stored on the item, shown in the holder's hint text and passed to an optional callback.
 */
package com.quarolia.zsdksyxj.shot;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import com.quarolia.zsdksyxj.R;

public final class CountTextWatcher implements TextWatcher {
    public final Function1<Integer, Unit> callback;
    public final ConfigAdapter.HeaderViewHolder holder;
    public final LayoutItem.Header item;

    public CountTextWatcher(ConfigAdapter.HeaderViewHolder holder, LayoutItem.Header item, Function1<Integer, Unit> callback) {
        this.holder = holder;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ConfigAdapter.HeaderViewHolder holder = this.holder;
        // While the holder's flag is set, edits are ignored, so text set under that flag neither
        // changes the item's count nor fires the callback.
        if (holder.getSuppressWatcher()) {
            return;
        }
        // Text that is empty, not a number or outside the int range gives null and so a count of
        // 0; for example "12" gives 12 and "1a" gives 0.
        Integer parsed = StringsKt.toIntOrNull(String.valueOf(s));
        int value = parsed != null ? parsed.intValue() : 0;
        this.item.setCount(value);
        holder.getBinding().hint.setText(holder.itemView.getContext().getString(R.string.camera_photo, String.valueOf(value)));
        Function1<Integer, Unit> callback = this.callback;
        // callback may be null, in which case only the item and the hint change.
        if (callback != null) {
            callback.invoke(Integer.valueOf(value));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
