/*
 * Loads a dialog's SKU list as a suspend function of a coroutine scope. It queries PaySdk with the
 * dialog's sku ids and a flag that PaySdkManager derives from the dialog's pay channel list. A
 * non-null result replaces dialog.skus. Then onSuccess runs if given, otherwise onFailure runs,
 * and a thrown error or a null result also runs onFailure.
 */
package app.subscribe.dialog

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import com.base.subscribe.PaySdkManager
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk

class SkuQueryLambda(
    private val onFailure: (() -> Unit)?,
    private val dialog: BaseSubDialog,
    private val onSuccess: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sku = runCatching {
            Logger.d("BaseSubDialog", "挽留商品网络请求")
            val skuList = dialog.skuIds()
            val isNeedQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(
                dialog.payChanelConfig().supportPayChanelList
            )
            PaySdk.querySkus(skuList, isNeedQueryThirdSku).also {
                Logger.d("BaseSubDialog", "netList = $it")
            }
        }
        if (sku.isSuccess) {
            val res = sku.getOrNull()
            if (res != null) {
                // Clearing first leaves the list holding only the latest query's results.
                dialog.skus.clear()
                dialog.skus.addAll(res)
                if (onSuccess != null) {
                    onSuccess.invoke()
                    // Returning here keeps onFailure from running after a success.
                    return
                }
            }
            // Without a success callback the failure callback runs
            onFailure?.invoke()
        } else {
            onFailure?.invoke()
        }
    }
}
