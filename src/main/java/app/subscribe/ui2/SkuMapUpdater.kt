/*
 * Merges one Sku into a map of products keyed by pay value, and shares any product it creates
 * through a reference box the caller can read.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuMapUpdater(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val entityRef: Ref.ObjectRef<ProductEntity?>,
    private val flag: Boolean,
    private val tag: String,
    private val config: PayChanelConfig
) : (String) -> Unit {
    override fun invoke(pay: String) {
        // An existing product gains this sku under the sku's pay channel.
        if (skuMap.containsKey(pay)) {
            skuMap[pay]?.putPaySku(sku.payChannel, sku)
        } else if (skuMap.isEmpty()) {
            entityRef.element = SkuDataHolder.createNewSkuDetail(flag, tag, sku, config)
            entityRef.element?.also { skuMap.put(pay, it) }
        }
    }
}
