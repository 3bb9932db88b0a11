/*
 * A sign-out confirmation dialog: onCreate sets its layout and widens the window to the full
 * screen width. Cancel only closes it, while confirm closes it first and then runs listener.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.quarolia.zsdksyxj.R

/** Asks before signing out; [listener] runs when the user confirms. */
class LogoutDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    var listener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_logout_layout)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // With no listener set, confirm acts like cancel.
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }
}
