/*
 * Replaces the base dialog's layout with the auto-renewal one and wires confirm and cancel to
 * listener objects. The companion's click functions each just dismiss. Dismissal still runs the
 * inherited onDismiss, so an onClose set through showDialog is called.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBasePaySuccessDialog
import ui.listener.ActionClickListener
import ui.listener.NavigationClickListener

/** Tells the buyer of an auto-renewing VIP that it is active; confirm and cancel close it. */
class AutoRenewalVipBuySuccessDialog : SubBasePaySuccessDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_auto_renewal_buy_success, container, false)

    /**
     * super.onViewCreated is not called, so the base class's pay_success_close wiring is not
     * applied. This layout uses sub_confirm and sub_cancel instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.sub_confirm).setOnClickListener(NavigationClickListener(this, 1))
        view.findViewById<View>(R.id.sub_cancel).setOnClickListener(ActionClickListener(1, this))
    }

    companion object {
        fun newInstance() = AutoRenewalVipBuySuccessDialog()

        /**
         * Both clicks only dismiss, and the inherited onDismiss then runs onClose.
         */
        fun onConfirmClick(dialog: AutoRenewalVipBuySuccessDialog, v: View?) = dialog.dismiss()

        fun onCancelClick(dialog: AutoRenewalVipBuySuccessDialog, v: View?) = dialog.dismiss()
    }
}
