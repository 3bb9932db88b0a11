package app.layout

import app.report.forms.PickerItem.ImageStyleItem
import app.report.forms.ReportTemplateView
import app.ui.ConfirmDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ImageDataClickHandler(
    private val activity: PuzzleReportActivity,
    private val styleView: ReportTemplateView,
) : Function1<ImageStyleItem, Unit> {
    override fun invoke(imageData: ImageStyleItem) {
        // Sheet offering delete, replace and adjust for a single image.
        PhotoActionSheet(
            activity = activity,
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
                styleView = styleView,
                original = imageData
            ),
            onAdjust = ClearSelectionAction(styleView)
        ).show()
    }
}
