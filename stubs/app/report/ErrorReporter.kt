// Stand-in for the crash-report SDK that the camera controller reports caught errors to: it only
// writes them to the log.
package app.report

import android.util.Log

object ErrorReporter {
    fun report(error: Throwable) {
        Log.w("ErrorReporter", error.message, error)
    }
}
