package app.launch

import analytics.Analytics

object TrackEventFunction : (String, MutableMap<Any?, Any?>, Int) -> Unit {
    override fun invoke(key: String, params: MutableMap<Any?, Any?>, intValue: Int) {
        var i: Int
        // Translate the caller's event type into the level expected by Analytics
        when (intValue) {
            0 -> i = 2
            1 -> i = 1
            3 -> i = 4
            else -> i = 3
        }
        Analytics.track(key, params, i)
    }
}
