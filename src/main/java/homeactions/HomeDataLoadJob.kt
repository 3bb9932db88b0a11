/*
 * A suspend function that takes a coroutine scope but does not use it; each call returns whatever
 * loadSubscription yields for the held view model.
 */
package homeactions

import app.home.actions.loadSubscription
import com.product.base.network.BaseResponse
import com.quarolia.zsdksyxj.home.HomeViewModel
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import kotlinx.coroutines.CoroutineScope

/** The team button's load: the signed-in user's team info. */
class HomeDataLoadJob(private val model: HomeViewModel) : suspend (CoroutineScope) -> BaseResponse<TeamUserInfo> {
    override suspend fun invoke(scope: CoroutineScope) = loadSubscription(model)
}
