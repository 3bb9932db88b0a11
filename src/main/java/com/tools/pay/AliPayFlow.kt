package com.tools.pay

import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import kotlinx.coroutines.launch

/**
 * Alipay (channel 1): the backend's order carries the order string that FieldItem hands to the
 * Alipay SDK when the Alipay app is installed; FieldItem reports the result to [callback] and
 * clears it.
 */
internal object AliPayFlow : IPlatform {
    var callback: PayCallback? = null

    override val payChannel: Int
        get() = PaySdk.PAY_CHANNEL_ALI

    override fun login(request: LoginRequest, listener: LoginListener?) {
        AlipayAuth.login(request, listener)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        UserRepository.getActivityScope(request.activity).launch {
            val order = Request.createSkuPayOrder(request.sku.id, request.customData, request.userName)
            val orderInfo = order?.orderInfo
            val activity = request.activity
            if (orderInfo.isNullOrEmpty()) {
                callback.onFail(PaySdk.PAY_RESULT_ORDER_ERROR)
            } else if (activity == null) {
                callback.onFail(PaySdk.PAY_RESULT_PARAM_ERROR)
            } else if (!PaySdk.isAppInstalled(PaySdk.PAY_CHANNEL_ALI)) {
                // As for WeChat, the pay app must be on the phone.
                callback.onFail(PaySdk.PAY_RESULT_NOT_INSTALL)
            } else {
                this@AliPayFlow.callback = callback
                FieldItem(activity, orderInfo).run()
            }
        }
    }
}
