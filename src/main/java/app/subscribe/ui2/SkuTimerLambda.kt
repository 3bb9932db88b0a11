/*
 * Given a timer tag, decides whether this SKU becomes the default selected product; if it does, it
 * stores a new ProductEntity in entityRef. SKUs without a timer always get the entity, and their
 * start time is reset. Timer SKUs save a first start time under the tag in ProductDownTimeManager,
 * and they get the entity only while their countdown has not ended. getInterval gives the
 * countdown length in hours. When no entity is built, entityRef keeps whatever it held before.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref
import logging.Logger

class SkuTimerLambda(
    private val externalSku: SkuExternal,
    private val entityRef: Ref.ObjectRef<ProductEntity>,
    private val sku: Sku
) : (String) -> Unit {

    override fun invoke(timerTag: String) {
        when {
            externalSku.isNotTimerSku() -> {
                // The stored start time for this tag is reset, and the entity is then set with no
                // further checks.
                ProductDownTimeManager.resetStartTime(timerTag)
                entityRef.element = ProductEntity().apply {
                    isCurrentSelected = true
                    isXhDefaultSelected = true
                    this.sku = this@SkuTimerLambda.sku
                    this.external = externalSku
                    putPaySku(this@SkuTimerLambda.sku.getPayChannel(), this@SkuTimerLambda.sku)
                }
            }

            else -> {
                val startTimeStamp = System.currentTimeMillis()
                // A value of -1 means no start time is saved for the tag, so only the first call
                // records one; later calls keep the original start.
                if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                    ProductDownTimeManager.saveStartTime(timerTag, startTimeStamp)
                }
                val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
                Logger.log("SkuDataHolder", "spStartTime = $spStartTime")
                if (spStartTime == -1L) {
                    // The interval is in hours: a getInterval() of 24 adds 24 × 3,600,000 =
                    // 86,400,000 ms to startTimeStamp.
                    val timerIsEnd =
                        (startTimeStamp + externalSku.getInterval() * (60 * 60 * 1000L)
                                < System.currentTimeMillis())
                    if (timerIsEnd) {
                        entityRef.element = ProductEntity().apply {
                            isCurrentSelected = true
                            isXhDefaultSelected = true
                            this.sku = this@SkuTimerLambda.sku
                            this.external = externalSku
                            putPaySku(this@SkuTimerLambda.sku.getPayChannel(), this@SkuTimerLambda.sku)
                        }
                    }
                } else {
                    // isTimeEnd compares the saved start with the interval; the entity is set only
                    // while the countdown is still running.
                    val timerIsStart =
                        !ProductDownTimeManager.isTimeEnd(
                            timerTag,
                            externalSku.getInterval()
                        )
                    if (timerIsStart) {
                        entityRef.element = ProductEntity().apply {
                            isCurrentSelected = true
                            isXhDefaultSelected = true
                            this.sku = this@SkuTimerLambda.sku
                            this.external = externalSku
                            putPaySku(this@SkuTimerLambda.sku.getPayChannel(), this@SkuTimerLambda.sku)
                        }
                    }
                }
            }
        }

    }
}
