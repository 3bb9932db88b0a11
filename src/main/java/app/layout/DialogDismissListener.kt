/*
 * Forwards the sheet's dismissal to its onDismiss callback, and does nothing when none is set.
 */
package app.layout

import android.content.DialogInterface

internal class DialogDismissListener(
    private val owner: PhotoActionSheet
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        owner.onDismiss?.invoke()
    }
}
