package app.layout

import android.view.View
import app.report.forms.PickerItem.CustomStyleItem
import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ItemClickAction(
    private val activity: PuzzleReportActivity,
    private val editor: ReportTemplateView,
) : (View, CustomStyleItem) -> Unit {
    /**
     * Opens a text dialog filled with the item's title and content. Confirming and item updates go
     * back to the editor.
     */
    override fun invoke(anchor: View, item: CustomStyleItem) {
        CustomTextDialog(activity).apply {
            configureWithTitle(
                title = item.title,
                content = item.content,
                onConfirm = ItemConfirmAction(editor, item),
                onItemUpdate = CustomItemUpdateHandler(editor, item),
            )
        }.show()
    }
}
