/*
 * Wraps the Tencent location manager for two uses: a single fresh fix and a running stream of
 * fixes. Both wrap the caller's callbacks in Listener, which sends ERROR_OK results to the
 * location callback and every other code to the error callback. The object shares one field,
 * updates, which holds the listener of the current stream. start removes the previous stream
 * first, and a lifecycle callback added by each start removes that stream when its activity is
 * destroyed. A nonzero return code from the manager is reported through the error callback.
 */
package com.quarolia.zsdksyxj.location

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import standin.location.TencentLocationStandIn

/**
 * Gets fixes with their address and nearby places from the Tencent location SDK (here through its
 * stand-in, see stubs/). request asks for one fresh fix; start keeps reporting, in place of the
 * listener an earlier start registered.
 */
object LocationHelper {
    /**
     * The stream's listener, or null. Both start and the destroy callback read it, so only the
     * listener of the latest start is removed on destroy.
     */
    private var updates: TencentLocationListener? = null

    fun request(activity: Activity, onSuccess: (TencentLocation) -> Unit, onFail: (String) -> Unit) {
        // A successful fix whose location is null is dropped, so in that case neither onSuccess
        // nor onFail runs.
        val listener = Listener({ location -> location?.let(onSuccess) }, onFail)
        val code = TencentLocationStandIn.getInstance(activity)
            .requestSingleFreshLocation(listener, Looper.getMainLooper())
        if (code != 0) onFail("location request refused: $code")
    }

    fun start(activity: Activity, onLocation: (TencentLocation?) -> Unit, onError: (String) -> Unit) {
        val manager = TencentLocationStandIn.getInstance(activity)
        // Removing the old listener before adding a new one keeps at most one stream running
        // through this object.
        updates?.let { manager.removeUpdates(it) }
        val listener = Listener(onLocation, onError)
        updates = listener
        releaseOnDestroy(activity, listener)
        // Fixes are delivered on the main looper, so the callbacks can touch views directly.
        val code = manager.requestLocationUpdates(3000L, listener, Looper.getMainLooper())
        if (code != 0) onError("location request refused: $code")
    }

    private fun releaseOnDestroy(activity: Activity, listener: TencentLocationListener) {
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // Lifecycle callbacks fire for every activity in the app; only the activity that
                // called start is handled.
                if (a !== activity) return
                // Unregistering on the first match keeps each start from leaving a callback
                // attached for the life of the app.
                app.unregisterActivityLifecycleCallbacks(this)
                // If a later start has replaced the listener, that start already removed this one
                // and now owns updates; clearing it here would stop the newer stream.
                if (updates === listener) {
                    TencentLocationStandIn.getInstance(a).removeUpdates(listener)
                    updates = null
                }
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }

    private class Listener(
        private val onLocation: (TencentLocation?) -> Unit,
        private val onError: (String) -> Unit
    ) : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            // A null reason falls back to the code, so error 1 with no reason is reported as
            // "error 1".
            if (error == TencentLocation.ERROR_OK) onLocation(location) else onError(reason ?: "error $error")
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }
}
