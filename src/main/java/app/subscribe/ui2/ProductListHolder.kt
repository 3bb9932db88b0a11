/*
 * Wraps a product list as a TimedAction result.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/** 携带商品列表的结果。 */
class ProductListHolder(products: java.util.ArrayList<ProductEntity>) : TimedAction() {
    /**
     * Stores the given ArrayList itself as a read-only List, so later changes to that list show
     * through.
     */
    val products: List<ProductEntity> = products
}
