/*
 * Handles a click by type, casting target to the class that type expects. Type 0 runs an
 * AccountBindDialog's mListener and then dismisses it, 1 finishes the picker fragment's selection,
 * 2 reports an analytics click and dismisses a LoadingDialog, and others dismiss a ConfirmDialog.
 */
package app.subscribe.dialog

import android.view.View
import analytics.Analytics
import app.ui.ConfirmDialog
import app.dialog.LoadingDialog
import com.media.picker.ui.MediaPickerActivity

class DialogClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (target as AccountBindDialog).apply {
                    mListener.invoke()
                    dismiss()
                }
            }
            // If mediaFragment is null, the click does nothing.
            1 -> {
                (target as MediaPickerActivity).mediaFragment?.finishWithSelection()
            }
            2 -> {
                // The home screen's burst restore dialog: its cancel.
                (target as LoadingDialog).apply {
                    Analytics.report(2, "click", "btn", "revocation_cancel")
                    dismiss()
                }
            }
            else -> {
                (target as ConfirmDialog).dismiss()
            }
        }
    }
}
