/*
 * Ignores the Sku it receives and starts a user-info fetch through UserManager, passing a
 * FetchUserInfoCallback built from the stored position, product and dialog.
 */
package app.subscribe.ui2

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.FetchUserInfoCallback
import com.tools.pay.entity.Sku

class FetchUserInfoOnSkuLambda(
    val position: Int,
    val product: ProductEntity,
    val dialog: BaseSubDialog
) : Function1<Sku, Unit> {
    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo(FetchUserInfoCallback(position, product, dialog))
    }
}
