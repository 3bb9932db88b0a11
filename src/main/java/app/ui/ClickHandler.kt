/*
 * One View.OnClickListener class serves several screens. The int given at construction picks a
 * branch in onClick, and that branch casts target to the type it expects, so a mismatched pair
 * throws ClassCastException on click. Values 0 to 3 have their own branches, and any other value
 * goes to SubRecordActivity.handleClick with the clicked view.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import analytics.Analytics
import app.layout.CustomTextDialog
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import com.quarolia.zsdksyxj.home.ui.RecordOptionView
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import com.tools.pay.ui.SubRecordActivity

// Shared click listener; [which] selects the action performed on [target]
class ClickHandler(val target: KeyEvent.Callback, val which: Int) : View.OnClickListener {
    /** The text dialog passes its number first: `ClickHandler(3, this)`. */
    constructor(which: Int, target: KeyEvent.Callback) : this(target, which)

    override fun onClick(view: View) {
        when (which) {
            0 -> {
                // ConfirmDialog OK button: dismiss unless the callback returns true
                val dialog = target as ConfirmDialog
                val confirmAction = dialog.onConfirm
                // A null onConfirm counts as false, so with no callback set the OK button always
                // dismisses.
                if (!(confirmAction != null && confirmAction(dialog))) {
                    dialog.dismiss()
                }
            }

            1 -> {
                val host = target as RecordOptionView
                // Does nothing when no record option listener is set.
                host.onRecordOptionListener?.onSwitch()
            }

            2 -> {
                val host = target as WatermarkSaveActivity
                // The share click is tracked before storage permission is requested, so it is
                // recorded whether or not access is granted.
                Analytics.track(2, "click", "btn", "ck_share_on_save")
                PermissionGroups.request(
                    host,
                    PermissionRequest(PermissionGroups.storage, WatermarkSaveActivity.ShareGrantedAction(host)),
                    WatermarkSaveActivity.ShareDeniedAction(host), false)
            }

            // CustomTextDialog's title clear button
            3 -> (target as CustomTextDialog).binding.textInput.text = null

            else -> SubRecordActivity.handleClick(target as SubRecordActivity, view)
        }
    }
}
