/*
 * When the tracked activity is the one resumed, drops the WeChatPlatform activity callbacks and
 * starts loopForSignResult for this order in UserRepository.scope.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.platform.WeChatPlatform
import kotlinx.coroutines.launch

internal class ActivityResumeListener(private val activity: Activity, private val orderId: String) :
    (Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        if (activity != resumeActivity) return
        WeChatPlatform.unregisterActivityCallbacks()
        UserRepository.scope.launch { WeChatPlatform.loopForSignResult(orderId) }
    }
}
