/*
 * Click handler that runs the sheet's replace action, then dismisses the sheet.
 */
package app.layout

import android.view.View

internal class CancelClickAction(
    private val dialog: PhotoActionSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onReplace()
        dialog.dismiss()
    }
}
