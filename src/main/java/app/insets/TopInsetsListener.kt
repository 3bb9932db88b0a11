/*
 * Pushes the container below the top system area by copying the top system window inset into its
 * top margin; the insets are returned unconsumed so other views still receive them.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetsListener(val container:ConstraintLayout):OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val lp = (container.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin = insets.systemWindowInsetTop
            it
        }
        // Reassigning layoutParams requests a new layout pass so the changed margin takes effect.
        container.layoutParams = lp
        return insets
    }
}
