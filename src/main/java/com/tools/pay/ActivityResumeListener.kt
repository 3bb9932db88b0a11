package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

internal class ActivityResumeListener(private val activity: Activity, private val orderId: String) :
    (resumeActivity: Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        // Only the activity that started the order reacts. The listener removes itself, so auth is
        // requested once.
        if (activity != resumeActivity) return
        removeResumeListener(activity)
        UserRepository.scope.launch { requestAuth(orderId) }
    }
}
