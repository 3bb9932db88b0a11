package app.subscribe.ui2

/** Told when the user asks to try a failed request again (app.subscribe.dialog.NetErrorDialog). */
fun interface RetryCallback {
    fun onRetry()
}
