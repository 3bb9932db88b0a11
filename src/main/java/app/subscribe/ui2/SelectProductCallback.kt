package app.subscribe.ui2

import app.subscribe.ui.MultProductFragment
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

/** Another product of the older plans page was selected: the app hears it and the page's texts follow it. */
class SelectProductCallback(private val fragment: MultProductFragment) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {
        fragment.subCallback?.onSelectedProductItem(fragment.source, product, position, holder)
        fragment.showSelected(product)
    }
}
