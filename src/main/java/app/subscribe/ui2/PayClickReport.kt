package app.subscribe.ui2

import analytics.Analytics

/** Reports a paid order of the single-product page with its pay channel. */
fun logPayClick(payChannel: Int) = Analytics.track("pay_success", mapOf("pay_type" to payChannel))
