package app.subscribe.ui2

import app.prefs.toFormat
import java.math.BigDecimal

/** An amount in cents as yuan with two decimals, "1990" -> "19.90". */
fun String.toDecimalPoint(): String = BigDecimal(this).movePointLeft(2).toPlainString()

/** [time] (ms) in [pattern]. */
fun formatTime(pattern: String, time: Long): String = time.toFormat(pattern)
