/*
 * Shows the title clear icon for a positive length and hides it at zero.
 */
package app.layout

import android.view.View

class ClearTitleVisibilityAction(private val dialog: CustomTextDialog) : (Int) -> Unit {
    override fun invoke(len: Int) {
        dialog.binding.ivClearTitle.visibility = if (len > 0) View.VISIBLE else View.GONE
    }
}
