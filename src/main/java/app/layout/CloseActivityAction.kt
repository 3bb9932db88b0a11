/*
 * Dialog callback that finishes the report activity and always returns false to its caller.
 */
package app.layout

import android.app.Dialog
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class CloseActivityAction(
    private val activity: PuzzleReportActivity
) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        activity.finish()
        return false
    }
}
