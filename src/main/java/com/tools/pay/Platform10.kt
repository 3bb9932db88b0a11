package com.tools.pay

import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest

/** EasyPay (channel 10): its backend calls are not in the tree, so it reports "not supported". */
internal object Platform10 : IPlatform {
    override val payChannel: Int
        get() = PaySdk.PAY_CHANNEL_EASY_PAY

    override fun login(request: LoginRequest, listener: LoginListener?) {
        listener?.onError(PaySdk.PAY_RESULT_PARAM_ERROR, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        callback.onFail(PaySdk.PAY_RESULT_PARAM_ERROR, PaySdk.context.getString(R.string.pay_sdk_not_support))
    }
}
