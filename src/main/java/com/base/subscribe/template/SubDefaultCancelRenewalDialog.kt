package com.base.subscribe.template

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.common.pay.R

/** Asks before the auto-renewal is cancelled; confirming runs [onConfirm]. */
class SubDefaultCancelRenewalDialog(context: Context, private val onConfirm: () -> Unit) :
    Dialog(context, R.style.PayCustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_layout_confirm_dialog)
        findViewById<View>(R.id.confirm_ok_btn).setOnClickListener { handleClick(this, it) }
        findViewById<View>(R.id.confirm_cancel_btn).setOnClickListener { handleClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun handleClick(dialog: SubDefaultCancelRenewalDialog, view: View) {
            dialog.dismiss()
            if (view.id == R.id.confirm_ok_btn) dialog.onConfirm()
        }
    }
}
