package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View

/** The pay SDK's VIP account dialog; its close button goes through handleDismiss. */
class VipAccountDialog(context: Context) : Dialog(context) {
    companion object {
        fun handleDismiss(dialog: VipAccountDialog, v: View?) {
            dialog.dismiss()
        }
    }
}
