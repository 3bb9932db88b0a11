package com.tools.pay.entity

/**
 * A product the pay backend sells (`/api/v1/sku/skuAll`). Prices are in cents; [skuType] is one of
 * PaySdk.SKU_TYPE_*, [payChannel] one of PaySdk.PAY_CHANNEL_*.
 */
data class Sku(
    val id: String = "",
    @get:JvmName("payChannelValue") val payChannel: Int = 0,
    val skuType: Int = 0,
    val days: Int = 0,
    val name: String? = null,
    val detail: String? = null,
    val showPrice: Long = 0,
    val originalPrice: Long = 0,
    val subscribePrice: Long = 0,
    val customBusinessType: Int = 0,
    val onTrial: Int = 0,
    val trialDays: Int = 0,
    val external: String? = null,
    val subChannel: Int? = null,
) {
    fun getPayChannel(): Int = payChannel
}
