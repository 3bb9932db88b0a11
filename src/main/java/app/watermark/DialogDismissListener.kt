/*
 * Forwards any dismissal of the picker dialog to the owner's onHideListener, if set.
 */
package app.watermark

import android.content.DialogInterface

class DialogDismissListener(private val owner: WatermarkPickerDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.onHideListener?.invoke()
    }
}
