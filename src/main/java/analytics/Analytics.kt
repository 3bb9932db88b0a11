package analytics

import android.content.Context
import android.util.Log

/**
 * The app-wide analytics facade. Each event has a name, optional parameters and a level, and goes
 * to every tracker of the [Config] given to [initialize]. The four-argument forms send one
 * parameter: `(level, event, key, value)` is the event with `key = value`.
 */
object Analytics {
    private const val DEFAULT_LEVEL = 2

    var context: Context? = null
        private set
    private var trackers: List<Tracker> = emptyList()
    private var debug = false

    fun initialize(context: Context, config: Config) {
        this.context = context
        trackers = config.trackers.orEmpty()
        debug = config.debug
    }

    fun trackers(): List<Tracker> = trackers

    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: Map<*, *>? = null, level: Int = DEFAULT_LEVEL) {
        if (debug) Log.d("Analytics", "$event $params level=$level")
        trackers.forEach { it.track(event, params, level) }
        // The report SDK queues the event once SubInitManager has given it the app.
        if (ad.report.Analytics.context != null) {
            ad.report.Analytics.track(event, params?.entries?.associate { it.key.toString() to it.value }, false)
        }
    }

    @JvmStatic
    fun track(level: Int, event: String, key: String, value: String) =
        track(event, mapOf(key to value), level)

    fun trackEvent(event: String, params: Map<*, *>?, level: Int) = track(event, params, level)

    fun trackEvent(level: Int, event: String, key: String, value: String) = track(level, event, key, value)

    fun logEvent(event: String, params: Map<*, *>?, level: Int = DEFAULT_LEVEL) = track(event, params, level)

    fun logEvent(level: Int, event: String, key: String, value: String) = track(level, event, key, value)

    fun logClick(level: Int, event: String, key: String, value: String) = track(level, event, key, value)

    fun report(level: Int, event: String, key: String, value: String) = track(level, event, key, value)

    fun showPage(level: Int, event: String, key: String, value: String) = track(level, event, key, value)

    fun onEvent(event: String, params: Map<*, *>?) = track(event, params)
}
