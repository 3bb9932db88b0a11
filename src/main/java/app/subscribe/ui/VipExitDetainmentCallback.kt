/*
 * Adapts the exit-detainment dialog's callbacks to the subscription fragment: pay, login and
 * result events are forwarded to the fragment's subCallback, tagged with the fragment's source
 * where the call takes one, and a successful purchase also runs the fragment's own success
 * handling. Closing the dialog finishes its host activity.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitDetainmentCallback(
    val fragment: MultProductFragment,
    val dialog: VipExitDetainmentDialog,
) : BaseSubDialog.SubDialogCallback {
    override fun clickPay(productEntity: ProductEntity) {
        fragment.subCallback?.clickPay(fragment.source, productEntity)
    }
    override fun loginSuccess(userInfo: UserInfo) {
        fragment.subCallback?.loginSuccess(userInfo)
    }
    override fun onLogin(): Boolean =
        if (fragment.subCallback != null) fragment.subCallback!!.onLogin(true) else false

    override fun payFailed(productEntity: ProductEntity?, errorCode: Int, msg: String) {
        fragment.subCallback?.payFailed(fragment.source, productEntity, errorCode, msg)
    }
    override fun paySuccess(productEntity: ProductEntity?) {
        fragment.subCallback?.paySuccess(fragment.source, productEntity)
        // A success without a product is still forwarded but skips the fragment's own handling.
        if (productEntity != null) {
            fragment.onPaySuccess(productEntity)
        }
    }
    override fun onDismiss() {}
    override fun clickClose() {
        dialog.activity?.finish()
    }
}
