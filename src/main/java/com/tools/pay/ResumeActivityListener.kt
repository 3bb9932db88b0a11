package com.tools.pay

import android.app.Activity
import concurrency.CoroutineLauncher

internal class ResumeActivityListener(private val activity: Activity) : (Activity) -> Unit {
    override fun invoke(resumeActivity: Activity) {
        // Acts only when the watched activity resumes, and removes the hook first so the job
        // launches once.
        if (activity == resumeActivity) {
            ActivityHelper.clearLifecycleHook(resumeActivity)
            CoroutineLauncher.launch(AppConfig.scope, block = ResumeSubscriptionJob(
                resumeActivity)
            )
        }
    }
}
