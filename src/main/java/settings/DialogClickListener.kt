package settings

import android.app.Activity
import android.app.Dialog
import app.ui.ConfirmDialog

/**
 * The OK of the VIP notice: the user has read it, so the dialog closes. A fragment that is no
 * longer attached to [activity] closes it just the same.
 */
class DialogClickListener(
    private val activity: Activity,
    private val fragment: SettingFragment,
    private val dialog: ConfirmDialog,
) : (Dialog) -> Boolean {
    override fun invoke(clicked: Dialog): Boolean = false
}
