package app.launch

import app.analytics.Analytics
import app.analytics.EventParams

object TrackEventFunction : (String, MutableMap<Any?, Any?>, Int) -> Unit {
    override fun invoke(key: String, params: MutableMap<Any?, Any?>, intValue: Int) {
        val eventParams = EventParams(params)
        var i: Int
        // Translate the caller's event type into the level expected by Analytics
        when (intValue) {
            0 -> i = 2
            1 -> i = 1
            3 -> i = 4
            else -> i = 3
        }
        Analytics.track(key, eventParams.params, i)
    }
}
