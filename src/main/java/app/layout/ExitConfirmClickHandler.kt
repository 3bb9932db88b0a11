/*
 * Click handler that finishes PuzzleReportActivity, routing through a ConfirmDialog first whenever
 * at least one templateItems entry reports isEdited.
 */
package app.layout

import android.view.View
import app.ui.ConfirmDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * 返回按钮的点击处理：有已编辑的页面时先弹出确认框，否则直接关闭
 */
class ExitConfirmClickHandler(
    private val activity: PuzzleReportActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        //上一步
        if (activity.templateItems.any { it.isEdited }) {
            ConfirmDialog(activity).apply {
                setMessage(R.string.toast_puzzle_report_layout_exit_back_delete_title)
                setCancelText(R.string.str_exit)
                setOkText(R.string.str_keep_editing)
                // Only the cancel side, labelled exit, is given an action here.
                onCancel = CloseActivityAction(activity)
                show()
            }
            // Returning keeps the activity open until the user chooses in the dialog.
            return
        }

        activity.finish()
    }
}
