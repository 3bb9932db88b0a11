package com.quarolia.zsdksyxj

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's hold on its application and the activity in front. [doInit] runs once the user has
 * agreed to the privacy policy (LauncherActivity) and starts following the activities.
 */
object ActivityHost : Application.ActivityLifecycleCallbacks {
    val app: Application
        get() = App.application

    /** The activity last resumed, until it is destroyed. */
    var activity: Activity? = null
        private set

    private var started = false

    fun doInit() {
        if (started) return
        started = true
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
