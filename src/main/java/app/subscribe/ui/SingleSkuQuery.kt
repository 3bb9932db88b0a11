/*
 * Suspending query that fetches the SKUs for the single-product page through PaySdk, picks one
 * with SkuDataHolder, stores it on the fragment and returns it. The fragment's pay and dialog code
 * then read that stored product.
 */
package app.subscribe.ui

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import logging.Logger

class SingleSkuQuery(private val fragment: SingleProductFragment) : suspend () -> ProductEntity? {

    override suspend fun invoke(): ProductEntity? {
        Logger.d(
            "MultProductViewModel",
            "mSource = ${fragment.source}"
        )
        Logger.d("SingleProductFragment", "网络请求")
        val netList =
            PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
        Logger.d("SingleProductFragment", "netList = $netList")
        // On a null or empty list it returns null and leaves productEntity unchanged. If
        // findSingleSku finds nothing, productEntity becomes null.
        if (!netList.isNullOrEmpty()) {
            fragment.productEntity =
                SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, netList)
            return fragment.productEntity
        }
        return null
    }
}
