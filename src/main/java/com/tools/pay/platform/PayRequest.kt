package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.entity.Sku

/**
 * PayRequest 支付目标商品
 * @param sku    商品
 * @param customData   自定义数据
 * @param activity  Activity
 * @param userName 账号
 */
data class PayRequest(
    val activity: Activity? = null,
    val sku: Sku,
    val customData: Map<String, Any>? = null,
    val userName: String? = null
)
