/*
 * Feeds a SKU query result into the view model. A null list triggers notifyListChanged and
 * LoadingState(true). A non-null list is appended to viewModel.products, and state then moves from
 * LoadingState(false) to ProductListHolder.
 */
package app.subscribe.ui

import app.subscribe.ui2.LoadingState
import com.base.subscribe.bean.ProductEntity
import logging.Logger
import app.subscribe.ui2.ProductListHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 结果处理回调的Lambda
 *
 * 用于处理商品列表加载结果的回调
 */
class OnResultLambda(
    private val skuList: List<ProductEntity>?,
    private val viewModel: MultProductViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (null == skuList) {
            // 数据加载失败
            viewModel.notifyListChanged()
            viewModel.state.value = LoadingState(true)
            return
        }
        // addAll appends, so products accumulate across calls. An empty list still goes through
        // every later step.
        viewModel.products.addAll(skuList)
        delay(10)
        Logger.d("MultProductViewModel", "onResult() skuList = ${skuList.size}")
        viewModel.state.value = LoadingState(false)
        viewModel.notifyListChanged()
        delay(10)
        // ProductListHolder receives the whole accumulated viewModel.products, not only this
        // call's skuList.
        viewModel.state.value = ProductListHolder(viewModel.products)
    }
}
