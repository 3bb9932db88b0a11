package app.subscribe.ui2

import app.subscribe.ui.MultProductFragment
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.entity.Sku
import logging.Logger

/** The user fetched after a payment on the older plans page (FetchUserInfoAction): the page closes and the app hears of it. */
class UserInfoResultAction(
    private val index: Int,
    private val entity: ProductEntity?,
    private val owner: MultProductFragment,
    private val sku: Sku
) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        Logger.log("MultProductFragment", "pay success index=$index sku=${sku.id} vip=${user?.isVip}")
        entity?.let { PaySuccessAction(owner, it)() }
    }
}
