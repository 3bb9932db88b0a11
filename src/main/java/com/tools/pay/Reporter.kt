package com.tools.pay

import analytics.Analytics

/** Pay SDK events (pay_suc, pay_kq_*, ...) go to the app's analytics. */
internal object Reporter {
    fun onEvent(name: String, params: Map<String, String>? = null) {
        Analytics.onEvent(name, params)
    }
}
