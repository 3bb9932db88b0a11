/*
 * View click handler that gates a VIP confirmation dialog on payment login. Without an attached
 * activity nothing happens; without login a toast prompts the user; otherwise a ConfirmDialog with
 * message, cancel and ok texts is built and shown, and its confirm callback is a
 * DialogClickListener holding the activity, fragment and dialog.
 */
package settings

import android.view.View
import android.widget.Toast
import app.bindphone.BindPhoneHelper
import com.quarolia.zsdksyxj.R
import app.ui.ConfirmDialog

class PermissionDialogClickHandler(
    private val fragment: SettingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.activity
        if (activity != null) {
            val loggedIn = BindPhoneHelper.isPaymentLoggedIn()
            if (!loggedIn) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.payment_vip_prompt,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val confirmDialog = ConfirmDialog(activity)
                confirmDialog.setMessage(R.string.message_about_vip)
                confirmDialog.setCancelText(R.string.cancel)
                confirmDialog.setOkText(R.string.i_know)

                val dialogClickListener = DialogClickListener(
                    activity,
                    fragment,
                    confirmDialog
                )
                // Assigned before show so the confirm callback is in place when the dialog
                // appears.
                confirmDialog.onConfirm = dialogClickListener
                confirmDialog.show()
            }
        }
    }
}
