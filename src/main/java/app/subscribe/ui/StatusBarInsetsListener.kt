/*
 * Sets the height of the given view to the top system-window inset each time insets arrive, and
 * returns the insets unchanged.
 */
package app.subscribe.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarInsetsListener(private val view: View): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply top@{
            height = insets.systemWindowInsetTop
            view.layoutParams = this@top
        }
        return insets
    }
}
