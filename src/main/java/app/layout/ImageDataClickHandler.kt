/*
 * Opens a photo action sheet for a tapped image item. Delete asks for confirmation before it
 * removes the item by id. Replace opens a picker for the same item, and dismissing the sheet
 * clears the selection.
 */
package app.layout

import common.DynamicItem
import app.report.forms.ReportTemplateView
import app.ui.ConfirmDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ImageDataClickHandler(
    private val activity: PuzzleReportActivity,
    private val styleView: ReportTemplateView,
) : Function1<DynamicItem.Image, Unit> {
    override fun invoke(imageData: DynamicItem.Image) {
        PhotoActionSheet(
            context = activity,
            onDelete = {
                val deleteDialog = ConfirmDialog(activity).apply {
                    setMessage(R.string.tip17)
                    setCancelText(R.string.cancel)
                    setOkText(R.string.delete)
                    onConfirm = {
                        styleView.removeItemById(imageData.id)
                        false
                    }
                }
                deleteDialog.show()
            },
            onReplace = OpenPickerAction(
                activity = activity,
                editor = styleView,
                item = imageData
            ),
            onDismiss = ClearSelectionAction(styleView)
        ).show()
    }
}
