package com.base.subscribe.dialog

import androidx.fragment.app.DialogFragment
import app.subscribe.ui2.FetchUserInfoOnSkuLambda
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

/**
 * The older pages' product dialogs (VIP expired, exit detainment): they offer [productEntity], one
 * of the skus of [getPageName], and pay it through the pay SDK; events go to [subDialogCallback].
 */
abstract class BaseSubDialog : DialogFragment() {
    interface SubDialogCallback {
        fun clickPay(productEntity: ProductEntity)
        fun loginSuccess(userInfo: UserInfo)
        fun onLogin(): Boolean
        fun payFailed(productEntity: ProductEntity?, errorCode: Int, msg: String)
        fun paySuccess(productEntity: ProductEntity?)
        fun onDismiss()
        fun clickClose()
    }

    var subDialogCallback: SubDialogCallback? = null
    var productEntity: ProductEntity? = null
    val skus = ArrayList<Sku>()

    abstract fun getPageName(): String

    abstract fun payChanelConfig(): PayChanelConfig

    /** The skus of this dialog are those of its page. */
    fun skuIds(): String = getPageName()

    /**
     * Pays [product] on [channel] (its sku for that channel, else its own); a success is checked
     * against the refreshed user before [subDialogCallback] hears of it.
     */
    fun pay(product: ProductEntity?, channel: Int) {
        product ?: return
        PaySdk.pay(activity, product.getPaySku(channel) ?: product.sku, null, null, FetchUserInfoOnSkuLambda(0, product, this)) { _, code, msg ->
            subDialogCallback?.payFailed(product, code, msg)
        }
    }

    companion object {
        /** Closes [dialog] when it is showing. */
        fun dismissDialog(dialog: BaseSubDialog) {
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        }
    }
}
