package analytics

/** Settings for [Analytics.initialize]: the app key, debug logging and the trackers to feed. */
class Config(
    val appKey: String?,
    val debug: Boolean,
    val trackers: List<Tracker>?,
)
