/*
 * Click handler that runs the sheet's delete action, then dismisses the sheet.
 */
package app.layout

import android.view.View

internal class ConfirmClickAction(
    private val dialog: PhotoActionSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onDelete()
        dialog.dismiss()
    }
}
