package com.tools.pay

/**
 * Signs in to the pay backend with a WeChat (type 0) or Alipay (type 1) auth code. The tree holds
 * no endpoint for it, so it answers "login not supported" and the user stays a guest.
 */
internal object PayAuth {
    fun login(type: Int, code: String, data: Any?, listener: LoginListener?) {
        listener?.onError(PaySdk.PAY_RESULT_PARAM_ERROR, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }
}
