/*
 * Strips every non-digit character from typed or pasted text before it reaches the field.
 */
package core

import android.text.InputFilter
import android.text.Spanned

/** Input filter of the code field: digits only. */
class ResumeSubscriptionJob : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        // Null keeps the input as typed; for example "12a3" comes back as "123".
        return if (digits.length == end - start) null else digits
    }
}
