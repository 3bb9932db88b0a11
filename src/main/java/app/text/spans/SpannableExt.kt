/*
 * Applies one span, or each non-null element of an array or list, to start..end. A Spannable text
 * is changed in place; any other text is wrapped in a SpannableStringBuilder.
 */
package app.text.spans

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * 移除后添加，避免叠加
 */
fun CharSequence.applySpan(
    start: Int,
    end: Int,
    span: Any?
): CharSequence {
    if (span == null) return this

    val spannable: Spannable = if (this is Spannable) this else SpannableStringBuilder(this)

    // 支持数组、列表或单个 span
    val spans: Iterable<Any?> = when (span) {
        is Array<*> -> span.asIterable()
        is List<*> -> span
        else -> listOf(span)
    }

    spans.forEach { item ->
        //单个添加
        if (item != null) {
            // Only the first overlapping span of the same class is checked. If it already spans
            // exactly start..end, the new item is skipped and the old span stays.
            val oldSpan = spannable.getSpans(start, end, item::class.java).getOrNull(0)
            if (oldSpan == null) {
                spannable.setSpan(item, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val spanStart = spannable.getSpanStart(oldSpan)
                val spanEnd = spannable.getSpanEnd(oldSpan)
                if (spanStart != start || spanEnd != end) {
                    //范围变动时才处理
                    spannable.removeSpan(oldSpan)
                    spannable.setSpan(item, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
    return spannable
}
