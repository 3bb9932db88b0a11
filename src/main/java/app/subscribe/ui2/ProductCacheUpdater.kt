/*
 * Merges one sku into a product cache keyed by sku tag. A tag already in the map gains this sku as
 * an extra pay-channel entry unless its main sku is on the same channel. A new entity is built
 * only when the whole map is empty; it goes into both the map and productRef, so the caller can
 * read it afterwards.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * 按 skuTag 把 [sku] 合并进商品缓存：
 * 已有该 tag 时补充其它支付渠道的 sku；缓存为空时新建商品并写入缓存。
 */
class ProductCacheUpdater(
    val productMap: ConcurrentHashMap<String, ProductEntity>,
    val sku: Sku,
    val productRef: Ref.ObjectRef<ProductEntity?>,
    val flag: Boolean,
    val label: String,
    val config: PayChanelConfig
) : Function1<String, Unit> {
    override fun invoke(skuTag: String) {
        val map = productMap
        if (map.containsKey(skuTag)) {
            val entity = map[skuTag]
            val entitySku = entity?.sku
            // A cached entity with a null sku counts as a different channel, so the new sku is
            // still added.
            val sameChannel = entitySku != null && sku.payChannel == entitySku.payChannel
            // Example: the cached main sku is on channel X and the incoming sku is on channel Y,
            // so putPaySku(Y, sku) is called; if both are on X, the cache is left unchanged.
            if (!sameChannel && entity != null) {
                entity.putPaySku(sku.payChannel, sku)
            }
        } else if (map.isEmpty()) {
            productRef.element = SkuDataHolder.createNewSkuDetail(flag, label, sku, config)
            val element = productRef.element
            if (element != null) {
                map[skuTag] = element
            }
        }
    }
}
