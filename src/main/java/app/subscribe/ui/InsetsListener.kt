/*
 * Applies window insets in one of two ways chosen by type: the target view's height is set from
 * the top inset, or a text dialog's view is padded so its content sits above the keyboard. In both
 * cases the insets are returned unchanged.
 */
package app.subscribe.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.layout.CustomTextDialog

class InsetsListener(
    val target: KeyEvent.Callback,
    val type: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        when (type) {
            // Sizes the target view to the top system window inset
            0 -> with(target as View) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                layoutParams = params
            }
            // Pads the view above the keyboard plus the dialog's saved bottom padding
            else -> with (target as CustomTextDialog) {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val nav = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeBottom = ime.bottom
                val navBottom = nav.bottom
                // Keyboard height excludes the system bar already below it and never goes
                // negative: an ime bottom of 900 with bars of 120 gives 780; with the keyboard
                // hidden, ime 0 gives 0, leaving only the saved padding.
                val keyboardHeight = (imeBottom - navBottom).coerceAtLeast(0)
                val newPadding = keyboardHeight + (this@with.savedBottomPadding ?: 0)
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, newPadding)
            }
        }
        return insets
    }
}
