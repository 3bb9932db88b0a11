/*
 * Logs activity lifecycle events and passes each resumed activity to the callback given at
 * construction, so other code can react whenever an activity comes to the foreground. Stopped and
 * save-state events are ignored.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.pay.utils.Logger

internal class ActivityLifecycleHook(private val onResume: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("onActivityCreated ${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("onActivityStarted ${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("onActivityResumed ${activity.javaClass.name}")
        // This runs on every resume, including a return from another activity, so the callback has
        // to tolerate repeated calls.
        onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d("onActivityPaused ${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed ${activity.javaClass.name}")
    }
}
