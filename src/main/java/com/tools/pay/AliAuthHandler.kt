/*
 * Turns an Alipay authorization result into listener calls. handle checks the status and result
 * codes, then either hands the auth code to an AuthCodeListener, routes it through PayAuth.login
 * for a LoginListener, or reports an error code with a localized message. handle must be suspend
 * because performLogin is.
 */
package com.tools.pay

import com.tools.pay.entity.AliAuthResult

/**
 * 支付宝授权回调处理
 */
class AliAuthHandler(
    private val authResult: AliAuthResult,
    private val listener: PayCallback2?
) {

    /**
     * 处理支付宝授权结果
     */
    suspend fun handle() {
        val resultStatus = authResult.resultStatus
        // Error codes: status "6001" always gives -2; a non-200 resultCode is passed on as its
        // number when it parses, else -1 (e.g. "abc" → -1); any other status goes out as its own
        // number, e.g. "4000" → 4000.
        if (resultStatus == "9000") {
            val authCode = authResult.authCode ?: ""
            // Success needs status "9000", resultCode "200" and a non-empty authCode; a null
            // authCode becomes "" and falls to the error branch. A listener of any other type, or
            // null, gets no success call.
            if (authResult.resultCode == "200" && authCode.isNotEmpty()) {
                // 授权成功
                when (listener) {
                    is LoginListener -> {
                        performLogin(authCode, listener)
                    }
                    is AuthCodeListener -> {
                        listener.onSuccess(authCode)
                    }
                }
            } else {
                // 授权失败
                listener?.onError(
                    authResult.resultCode.toIntOrNull() ?: -1,
                    "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
            }
        } else if (resultStatus == "6001") {
            // 用户取消
            listener?.onError(-2, "", PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel))
        } else {
            // 授权异常
            listener?.onError(
                resultStatus.toIntOrNull() ?: -1,
                "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
            )
        }
    }

    /**
     * 执行登录流程
     */
    private suspend fun performLogin(authCode: String, listener: LoginListener) {
        // The listener is passed along, so PayAuth.login reports the login outcome itself.
        PayAuth.login(
            1,
            authCode,
            null,
            listener
        )
    }
}
