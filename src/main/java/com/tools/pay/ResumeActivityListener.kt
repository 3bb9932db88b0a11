/*
 * Reacts when the watched activity is resumed and ignores all others. For the match, it clears the
 * DouGongPay lifecycle hook and launches loadingCoroutine in UserRepository.scope.
 */
package com.tools.pay

import android.app.Activity
import coroutine.CoroutineLauncher

internal class ResumeActivityListener(private val activity: Activity) : (Activity) -> Unit {
    override fun invoke(resumeActivity: Activity) {
        if (activity == resumeActivity) {
            DouGongPay.clearLifecycleHook(resumeActivity)
            CoroutineLauncher.launch(UserRepository.scope, block = { loadingCoroutine(resumeActivity) })
        }
    }
}
