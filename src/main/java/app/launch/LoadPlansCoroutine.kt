/*
 * Prepares payment state at launch for a non-VIP user. It starts the selected-plan lookup and the
 * product preload at the same time in the caller's scope and waits for both. It then turns forced
 * login-before-pay off only when the plan is PLAN_TWO. A VIP user returns at once and neither task
 * is started.
 */
package app.launch

import app.pay.sku.PlanType
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.tools.pay.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.Logger

class LoadPlansCoroutine(private val user: User) {
    suspend fun load(coroutineScope: CoroutineScope) {
        if (this.user.isVip()) {
            return
        }

        val deferredPlan = coroutineScope.async {
            SubscriptionHelper.loadSelectedPlan()
        }

        val deferredProducts = coroutineScope.async {
            PaySdkManager.perLoadProduct("page1", listOf(1))
        }

        // An exception rethrown by either await is caught and logged, and in that case the
        // forced-login flag is left unchanged.
        try {
            val currentPlan = deferredPlan.await()
            val products = deferredProducts.await()

            Logger.e("LauncherActivity", "PaySdk 获取到的Plan => " + currentPlan + " , " + currentPlan.code)
            val isPlan2 = currentPlan == PlanType.PLAN_TWO
            Logger.e("LauncherActivity", "isPlan2 => " + isPlan2)
            SubInitManager.setForceLoginPay(!isPlan2)
            Logger.e("LauncherActivity", "isForceLoginPay => " + SubInitManager.isForceLoginPay())
            Logger.d("LauncherActivity", "PaySdk 获取到的商品 => " + products)
        } catch (e: Exception) {
            Logger.e("LauncherActivity", "开屏异常")
        }
    }
}
