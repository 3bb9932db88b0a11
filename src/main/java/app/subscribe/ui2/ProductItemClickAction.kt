/*
 * Logs a tap on a product list row and forwards it to the fragment's subscription callback.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.subscribe.ui.MultProductFragment
import logging.Logger

class ProductItemClickAction(
    private val owner: MultProductFragment
) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        Logger.info("MultProductFragment", "当前列表被点击 $position")
        // Passes the fragment's source with the product, position and view holder; nothing happens
        // if no callback is set.
        owner.subCallback?.clickProductItem(owner.source, product, position, viewholder)
    }
}
