package com.base.subscribe

import android.app.Activity
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.platform.LoginRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The subscribe layer's calls into the pay SDK.
 */
object PaySdkManager {
    const val PAGE_SINGLE = "single"
    const val PAGE_MULTIPLE = "multiple"
    const val PAGE_EXIT_DIALOG = "exit_dialog"

    /** Vendor IAP channels, whose skus the pay SDK must look up in the vendor's store. */
    private val thirdSkuChannels = setOf(PaySdk.PAY_CHANNEL_HUAWEI, PaySdk.PAY_CHANNEL_HONOR, PaySdk.PAY_CHANNEL_XIAOMI)

    fun isNeedQueryThirdSku(payChannels: List<Int>): Boolean = payChannels.any { it in thirdSkuChannels }

    /** Loads [page]'s skus of [payChannels] into [SkuDataHolder]; null when the query fails. */
    suspend fun perLoadProduct(page: String, payChannels: List<Int>): List<Sku>? {
        val skus = runCatching {
            PaySdk.querySkus(page, needQueryThirdSku = isNeedQueryThirdSku(payChannels))
        }.getOrNull()?.filter { it.payChannel in payChannels } ?: return null
        SkuDataHolder.saveMultiProductList(page, skus)
        return skus
    }

    /** Hands [callback] the tag that names [sku]'s product on every pay channel. */
    fun getSkuTag(sku: Sku?, callback: (String) -> Unit) {
        sku?.let { callback(it.id) }
    }

    /** Hands [callback] the tag under which [sku]'s countdown on [page] is kept. */
    fun getTimerTag(sku: Sku, page: String, callback: (String) -> Unit) = callback("${page}_${sku.id}")

    fun getShowPrice(sku: Sku?, callback: (String) -> Unit) {
        sku?.let { callback(SubscriptionHelper.formatCents(it.showPrice)) }
    }

    fun getAutoSubPrice(sku: Sku?, callback: (String) -> Unit) {
        sku?.let { callback(SubscriptionHelper.formatCents(it.subscribePrice)) }
    }

    fun getOriginalPrice(sku: Sku?, callback: (String) -> Unit) {
        sku?.let { callback(SubscriptionHelper.formatCents(it.originalPrice)) }
    }

    /** No Honor IAP platform is registered in the pay SDK. */
    fun isSupportHonorPay(): Boolean = false

    /** A one-time purchase of the forever type (customBusinessType 4 or 123). */
    fun isForeverVipSku(sku: Sku): Boolean = sku.skuType != 2 && sku.customBusinessType in setOf(4, 123)

    /** Huawei account login through the pay SDK. */
    fun forceLoginHuaWeiWithoutCheckEnv(activity: Activity, listener: LoginListener) {
        PaySdk.login(LoginRequest(activity, null), PaySdk.PAY_CHANNEL_HUAWEI, listener)
    }

    /** Clears the products this layer keeps in memory. */
    fun clearAllLocalData() {
        SkuDataHolder.clear()
    }

    /** Removes the test VIP days from the account, then runs [callback]. */
    fun clearTestVip(callback: () -> Unit) {
        MainScope().launch {
            runCatching { PaySdk.clearVip() }
            callback()
        }
    }
}
