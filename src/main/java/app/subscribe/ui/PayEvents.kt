package app.subscribe.ui

import analytics.Analytics
import logging.Logger

/** Reports an event of the single-product page (shown, pay clicked). */
fun logEvent2(event: String) {
    Logger.info("XhReport", "event = $event")
    Analytics.track(event)
}
