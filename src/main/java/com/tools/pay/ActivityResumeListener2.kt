/*
 * Invoked with each resumed activity; for the stored activity it checks the pay result behind a
 * loading indicator.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

internal class ActivityResumeListener2(private val activity: Activity) : (Activity) -> Unit {
    override fun invoke(resumeActivity: Activity) {
        if (activity == resumeActivity) {
            // Unhooked first so later resumes don't start another check.
            DouGongPay.clearLifecycleHook(resumeActivity)
            UserRepository.scope.launch {
                PaySdk.showLoading(resumeActivity)
                DouGongPay.checkPayResult()
                PaySdk.hideLoading(resumeActivity)
            }
        }
    }
}
