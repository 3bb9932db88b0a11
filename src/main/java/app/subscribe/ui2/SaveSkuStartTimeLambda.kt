/*
 * Records the current wall-clock time in milliseconds as the countdown start for the given sku
 * tag.
 */
package app.subscribe.ui2

import com.base.subscribe.manager.ProductDownTimeManager

/** 记录 skuTag 对应倒计时的起始时间。 */
object SaveSkuStartTimeLambda : Function1<String, Unit> {
    override fun invoke(skuTag: String) {
        ProductDownTimeManager.saveStartTime(skuTag, System.currentTimeMillis())
    }
}
