/*
 * Lifts a view above the keyboard while the keyboard animates, by setting the view's bottom
 * padding to a saved base plus the keyboard height.
 */
package app.layout

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class ImePaddingCallback(
    private val dialog: CustomTextDialog,
    private val view: View
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val keyboardInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The keyboard height is measured above the system bars and clamped at zero, so an ime
        // bottom of 900 minus bars of 120 gives 780.
        val keyboardHeight = keyboardInsets.bottom - systemBarsInsets.bottom
        val targetPadding = keyboardHeight.coerceAtLeast(0)

        val savedPadding = dialog.savedBottomPadding ?: 0
        // A saved base of 24 turns 780 into 804, and a null base counts as 0.
        val finalPadding = savedPadding + targetPadding

        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            finalPadding
        )

        return insets
    }
}
