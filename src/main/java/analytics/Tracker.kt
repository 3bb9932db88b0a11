package analytics

import android.content.Context

/** A destination of the app's events, such as the report SDK. */
interface Tracker {
    /** Called once the user has agreed to the privacy policy. */
    fun init(context: Context)

    fun track(event: String, params: Map<*, *>?, level: Int)
}
