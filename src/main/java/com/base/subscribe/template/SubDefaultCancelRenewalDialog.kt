/*
 * Asks the user to confirm cancelling auto-renewal, reusing the shared confirm layout with its
 * texts replaced: the cancel button keeps renewal and the ok button cancels it. Both buttons go to
 * handleClick, which dismisses the dialog and runs onConfirm only for the ok button.
 */
package com.base.subscribe.template

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.common.pay.R

/** Asks before the auto-renewal is cancelled; confirming runs [onConfirm]. */
class SubDefaultCancelRenewalDialog(context: Context, private val onConfirm: () -> Unit) :
    Dialog(context, R.style.PayCustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_layout_confirm_dialog)
        findViewById<TextView>(R.id.message).setText(R.string.sub_cancel_renewal_ask)
        findViewById<TextView>(R.id.cancel_button).apply {
            setText(R.string.sub_keep_renewal)
            // Both buttons share one handler, and the clicked view's id decides the outcome.
            setOnClickListener { handleClick(this@SubDefaultCancelRenewalDialog, it) }
        }
        findViewById<TextView>(R.id.ok_button).apply {
            setText(R.string.sub_cancel_renewal)
            setOnClickListener { handleClick(this@SubDefaultCancelRenewalDialog, it) }
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(dialog: SubDefaultCancelRenewalDialog, view: View) {
            dialog.dismiss()
            // The dialog is dismissed first, so onConfirm runs after it has closed. cancel_button
            // only dismisses.
            if (view.id == R.id.ok_button) dialog.onConfirm()
        }
    }
}
