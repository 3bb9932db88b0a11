/*
 * Rebuilds the product RecyclerView: it creates a new layout manager from the product list, then
 * detaches and reattaches the fragment's adapter.
 */
package app.subscribe.ui2

import app.subscribe.ui.MultProductFragment
import com.base.subscribe.bean.ProductEntity

/** 重建布局管理器 + 重绑 adapter. */
class RefreshProductListAction(
    val fragment: MultProductFragment,
    val products: List<ProductEntity>,
) : Function0<Unit> {
    override fun invoke() {
        val fr = fragment
        val dataList = products
        fr.binding.recyclerView.layoutManager = fr.createLayoutManager(dataList)
        // Clearing the adapter first makes RecyclerView drop its current views, so reattaching the
        // same adapter rebinds every item under the new layout manager.
        fr.binding.recyclerView.adapter = null
        fr.binding.recyclerView.adapter = fr.productAdapter
    }
}
