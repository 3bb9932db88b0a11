package app.layout;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts Android's TextWatcher to a single callback that receives the text's current length after
 * each change; the before and after hooks do nothing.
 */
public final class TextLengthWatcher implements TextWatcher {
    public final Function1<Integer, Unit> listener;

    public TextLengthWatcher(Function1<? super Integer, Unit> listener) {
        this.listener = (Function1) listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence is reported as length 0, so the listener always gets a number.
        Integer length = s != null ? s.length() : 0;
        this.listener.invoke(length);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
