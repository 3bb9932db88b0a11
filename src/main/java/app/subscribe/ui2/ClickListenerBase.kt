package app.subscribe.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link in a text, not underlined; drawn in [color] when one is given, else in the text's link colour. */
abstract class ClickListenerBase(private val color: Int? = null) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}
