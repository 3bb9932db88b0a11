/*
 * Runs after user info is refreshed following a purchase, and always dismisses the loading first.
 * Only a non-null user who is VIP gets the success toast and a success dialog. A forever-VIP sku
 * shows ForeverVipBuySuccessDialog with FinishActivityAction; any other sku shows
 * AutoRenewalVipBuySuccessDialog with ClearProductCache(1, fr). Otherwise, only the log line is
 * written.
 */
package app.subscribe.ui2

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.entity.Sku
import app.subscribe.ui.SingleProductFragment
import logging.Logger
import app.subscribe.ui2.FinishActivityAction as DismissAction

/** 购买后刷新用户信息的回调：VIP 生效时提示并弹出购买成功弹窗。 */
class VipPurchaseSuccessHandler(val fragment: SingleProductFragment, val sku: Sku) :
    Function1<UserInfo?, Unit> {
    override fun invoke(p: UserInfo?) {
        val fr = fragment
        fr.dismissLoading()
        // The log shows null when no user info was returned.
        Logger.log("SingleProductFragment", "vip状态:${p?.isVip}")
        if (p != null && p.isVip) {
            Toast.makeText(fr.activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            // The sku captured at purchase time, not the user info, decides which success dialog
            // is shown.
            if (PaySdkManager.isForeverVipSku(sku)) {
                val foreverVipBuySuccessDialog = ForeverVipBuySuccessDialog.newInstance()
                foreverVipBuySuccessDialog.showDialog(
                    fr.parentFragmentManager,
                    DismissAction(fr)
                )
            } else {
                val autoRenewalVipBuySuccessDialog = AutoRenewalVipBuySuccessDialog.newInstance()
                autoRenewalVipBuySuccessDialog.showDialog(
                    fr.parentFragmentManager,
                    ClearProductCache(1, fr)
                )
            }
        }
    }
}
