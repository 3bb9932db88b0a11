package com.tools.pay.utils

/**
 * Vendor in-app payment (Huawei HMS, Honor, Xiaomi) needs the vendor's services on the phone; none
 * of them is available here, so no vendor channel is offered.
 */
object PayUtils {
    @JvmStatic
    fun isSupportHuaweiPay(): Boolean = false

    @JvmStatic
    fun isSupportHonorPay(): Boolean = false

    @JvmStatic
    fun isSupportXiaomiPay(): Boolean = false
}
