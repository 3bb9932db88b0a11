package app.prefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A millisecond timestamp as text in [pattern], e.g. "yyyy-MM-dd". */
fun Long.toFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
