/*
 * Asks the activity to open the picker for an image item, passing a LaunchPickerAction that starts
 * the actual pick for that item.
 */
package app.layout

import common.DynamicItem
import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class OpenPickerAction(
    private val activity: PuzzleReportActivity,
    private val editor: ReportTemplateView,
    private val item: DynamicItem.Image,
) : () -> Unit {
    override fun invoke() {
        activity.openPicker(editor, LaunchPickerAction(activity, editor, item))
    }
}
