package com.base.subscribe.dialog

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import logging.Logger

/** The user after a payment in [dialog]: a VIP closes the dialog and tells its callback; else the payment counts as failed. */
class FetchUserInfoCallback(val position: Int, val product: ProductEntity, val dialog: BaseSubDialog) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        Logger.log("BaseSubDialog", "pay result position=$position vip=${user?.isVip}")
        if (user?.isVip == true) {
            BaseSubDialog.dismissDialog(dialog)
            dialog.subDialogCallback?.paySuccess(product)
        } else {
            dialog.subDialogCallback?.payFailed(product, -1, "")
        }
    }
}
