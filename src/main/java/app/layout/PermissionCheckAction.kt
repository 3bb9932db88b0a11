/*
 * Shows the bind-phone login from the activity, with a ShowReportAction as its follow-up; that
 * action dismisses the given loading dialog.
 */
package app.layout

import app.bindphone.BindPhoneHelper
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import retain.LoadingDialog

class PermissionCheckAction(
    private val activity: PuzzleReportActivity,
    private val dialog: LoadingDialog,
) : () -> Unit {
    override fun invoke() {
        BindPhoneHelper.showBindPhoneLogin(
            activity, false,
            ShowReportAction(activity, dialog)
        )
    }
}
