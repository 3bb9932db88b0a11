/*
 * Runs the dismiss callback only when the dialog closed without its confirm click setting
 * confirmed.
 */
package app.camera

import android.content.DialogInterface

internal class DialogDismissListener(
    private val dialog: ConfirmDialog,
    private val callback: (() -> Unit)?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (!this.dialog.confirmed) {
            callback?.invoke()
        }
    }
}
