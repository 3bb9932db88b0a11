package app.layout

import app.report.forms.PickerItem.ImageStyleItem
import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class OpenPickerAction(
    private val activity: PuzzleReportActivity,
    private val editor: ReportTemplateView,
    private val item: ImageStyleItem,
) : () -> Unit {
    /**
     * Gives the activity a picker launcher for this item. The activity decides when to call it.
     */
    override fun invoke() {
        activity.openPicker(editor, LaunchPickerAction(activity, editor, item))
    }
}
