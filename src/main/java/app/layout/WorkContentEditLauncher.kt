/*
 * Opens the text dialog with the given title and content, and sends the saved text to the item's
 * work content handler.
 */
package app.layout

import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

internal class WorkContentEditLauncher(
    private val activity: PuzzleReportActivity,
    private val item: ReportTemplateView
) : (String, String) -> Unit {
    override fun invoke(title: String, content: String) =
        PuzzleReportActivity.showTextDialog(activity, title, content, action = WorkContentSaveAction(item))
}
