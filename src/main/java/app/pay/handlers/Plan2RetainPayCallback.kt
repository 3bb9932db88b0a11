/*
 * Handles pay results from the plan-two retain dialog: success reports pay_success with the sku id
 * prefixed by p_, for example p_7 for id 7, and then closes the dialog; failure keeps it open.
 */
package app.pay.handlers

import androidx.lifecycle.lifecycleScope
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.ProductEntity
import coroutine.CoroutineLauncher
import retain.RetainPlanDialog

// --- Plan 2 对话框支付回调 ---
class Plan2RetainPayCallback(
    private val dialog: RetainPlanDialog
) : SubBaseRetainDialog.OnPayCallBack {
    override fun onSuccess(product: ProductEntity) {
        val sku = "p_${product.sku.id}"
        SubscriptionHelper.paymentCallback?.invoke("pay_success", mapOf("from_retain_PLAN2" to (sku ?: "unknown")), 0)
        CoroutineLauncher.launch(dialog.lifecycleScope) {
            // The dialog is dismissed only after loadUser returns, so it closes once the user data
            // has been reloaded.
            SubscriptionHelper.loadUser()
            dialog.dismiss()
        }
    }

    override fun onFailed(code: Int, msg: String) {
        val errorMsg = "支付失败：$code $msg"
        // 失败时不关闭对话框
    }
}
