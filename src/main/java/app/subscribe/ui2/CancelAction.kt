package app.subscribe.ui2

import android.app.Activity
import app.subscribe.dialog.NetErrorDialog
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * Merged callbacks, told apart by kind. Kind 1 (app.subscribe.dialog.NetErrorDialog's cancel): the
 * dialog closes. Kind 2 (the one-click login's cancel action, target the
 * activity the login started from): the SMS login opens instead.
 */
class CancelAction(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> (target as NetErrorDialog).dismiss()
            2 -> (target as Activity).let { if (!it.isFinishing) PlNoteLoginActivity.launch(it) }
        }
    }
}
