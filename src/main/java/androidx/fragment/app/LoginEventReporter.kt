package androidx.fragment.app

import analytics.Analytics

/** Reports a failed login to the app's analytics, as three value/key pairs. */
object LoginEventReporter {
    fun report(v1: String, k1: String, v2: String, k2: String, v3: String, k3: String) =
        Analytics.track("login_fail", mapOf(k1 to v1, k2 to v2, k3 to v3))
}
