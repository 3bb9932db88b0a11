package com.base.subscribe.module.product.dialog

import android.view.View
import com.base.subscribe.base.SubBasePaySuccessDialog

/** Tells the buyer of a lifetime VIP that it is active (`dialog_pay_success`). */
class ForeverVipBuySuccessDialog : SubBasePaySuccessDialog() {
    companion object {
        fun newInstance() = ForeverVipBuySuccessDialog()

        /** The close button (app/clicks/ClickActionListener 1). */
        fun initView(dialog: ForeverVipBuySuccessDialog, v: View?) = dialog.dismiss()
    }
}
