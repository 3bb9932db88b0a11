package app.media

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Utility to monitor whether the application is currently in the background.
 * Uses a counter of started activities.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    // Activities that have been created and not yet destroyed
    val activities = mutableListOf<Activity>()

    /**
     * Counts activities that are started and not yet stopped. It depends on every start being
     * paired with a stop.
     */
    var startedCount = 0
    var inBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Strong references are held until onActivityDestroyed removes them.
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Any start clears the flag, so it is true only between the last stop and the next start.
        startedCount++
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Reaching zero means no activity is in the started state.
        startedCount--
        if (startedCount == 0) {
            inBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
