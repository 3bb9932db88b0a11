package com.tools.pay

import android.content.Context
import android.view.View

/** The SDK's dialog with a back button and one action button, which runs [action]. */
internal class PayDialog(context: Context, private val action: () -> Unit) : AlertDialog(context) {
    companion object {
        fun onBack(dialog: PayDialog, v: View?) = dialog.dismiss()

        fun onActionClick(dialog: PayDialog, v: View?) {
            dialog.dismiss()
            dialog.action()
        }
    }
}
