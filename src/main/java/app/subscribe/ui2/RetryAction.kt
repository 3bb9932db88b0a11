package app.subscribe.ui2

import android.view.View
import app.subscribe.dialog.NetErrorDialog

/** Retry callbacks told apart by kind; kind 1, NetErrorDialog's retry: the dialog closes and its callback retries. */
class RetryAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            1 -> (target as NetErrorDialog).run {
                dismiss()
                callback.onRetry()
            }
        }
    }
}
