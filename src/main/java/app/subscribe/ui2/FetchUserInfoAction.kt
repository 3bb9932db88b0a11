/*
 * Asks the user manager to fetch user info and handles the result with a UserInfoResultAction
 * built from the stored values.
 */
package app.subscribe.ui2

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui.MultProductFragment
import com.tools.pay.entity.Sku

/**
 * 请求或更新用户信息
 */
class FetchUserInfoAction(
    private val index: Int,
    private val entity: ProductEntity?,
    private val owner: MultProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    override fun invoke(it: Sku) {
        // The Sku passed to invoke is ignored; the one given at construction is forwarded.
        UserManager.fetchUserInfo(UserInfoResultAction(index, entity, owner, sku))
    }
}
