/*
 * Queries the SKU list for PaySdkManager.PAGE_MULTIPLE and merges it through
 * SkuDataHolder.mergeSkuList. It returns null when the query gives null or an empty list, and
 * otherwise returns the merged result.
 */
package app.subscribe.ui

import logging.Logger
import app.subscribe.ui2.PaySupportConfig
import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk

/**
 * 查询商品列表的Lambda
 *
 * 用于向服务器查询多商品列表并处理结果
 */
class QuerySkusLambda(
    private val source: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        Logger.d("MultProductViewModel", "mSource = $source")
        Logger.d("MultProductViewModel", "多商品网络请求")
        // Whether third-party SKUs are queried is decided from the list of supported pay channels.
        val needQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(PaySupportConfig.getSupportPayChanelList())
        val skuList = PaySdk.querySkus(PaySdkManager.PAGE_MULTIPLE, needQueryThirdSku = needQueryThirdSku)
        Logger.d("MultProductViewModel", "netList = $skuList")
        // Null and empty results both become null, so callers test for a single failure value.
        if (skuList.isNullOrEmpty()) {
            return null
        }
        return SkuDataHolder.mergeSkuList(
            PaySdkManager.PAGE_MULTIPLE, false, skuList, PaySupportConfig
        )
    }
}
