/*
 * Writes a debug log line with the current product's sku tag.
 */
package app.subscribe.ui2

import logging.Logger

object PayWayLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {
        Logger.d("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}
