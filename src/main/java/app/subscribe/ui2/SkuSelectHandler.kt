/*
 * When a SKU is selected, logs a pay click for the stored SKU's channel, shows the fragment's
 * loading dialog if it is hidden, then fetches user info with VipPurchaseSuccessHandler as the
 * callback.
 */
package app.subscribe.ui2

import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.UserManager
import com.tools.pay.entity.Sku

class SkuSelectHandler(
    private val presenter: SingleProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {

    override fun invoke(it: Sku) {
        val scene = this.sku.getPayChannel()
        logPayClick(scene)
        presenter.loadingDialog.run { if (!isShowing) show() }
        UserManager.fetchUserInfo(VipPurchaseSuccessHandler(presenter, this.sku))
    }
}
