/*
 * Runs Alipay login in the activity's coroutine scope: a backend-signed auth string goes to
 * AuthTask, and the parsed answer goes with the listener to AliAuthHandler.
 */
package com.tools.pay

import com.alipay.sdk.app.AuthTask
import com.tools.pay.entity.AliAuthResult
import com.tools.pay.net.Request
import com.tools.pay.platform.LoginRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Alipay authorisation: the backend signs the auth request, the Alipay SDK asks the user. */
internal object AlipayAuth {
    fun login(request: LoginRequest, listener: PayCallback2?) {
        val activity = request.activity
        UserRepository.getActivityScope(activity).launch {
            listener?.onStart()
            val authInfo = Request.getAlipayAuthParam()?.authInfo
            // A missing activity or an empty auth string stops here with one error.
            if (activity == null || authInfo.isNullOrEmpty()) {
                listener?.onError(PaySdk.PAY_RESULT_OTHER_ERROR, "", PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail))
                return@launch
            }
            // authV2 blocks until Alipay answers, so it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) { AuthTask(activity).authV2(authInfo, true) }
            AliAuthHandler(AliAuthResult.from(result), listener).handle()
        }
    }
}
