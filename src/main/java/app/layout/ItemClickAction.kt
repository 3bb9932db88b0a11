/*
 * Opens a text dialog when a custom-style item is tapped, prefilled with the item's title and
 * subtitle. The dialog's delete hook is ApplyItemContentAction, imported here as
 * ItemConfirmAction. Its save hook is CustomItemUpdateHandler. Both are bound to the same editor
 * and item.
 */
package app.layout

import android.view.View
import common.DynamicItem.CustomStyleItem
import app.layout.ApplyItemContentAction as ItemConfirmAction
import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ItemClickAction(
    private val activity: PuzzleReportActivity,
    private val editor: ReportTemplateView,
) : (View, CustomStyleItem) -> Unit {
    override fun invoke(anchor: View, item: CustomStyleItem) {
        CustomTextDialog(activity).apply {
            CustomTextDialog.configureWithTitle(
                this,
                curTitle = item.title,
                curContent = item.subtitle,
                onDelete = ItemConfirmAction(editor, item),
                onSaveCallback = CustomItemUpdateHandler(editor, item),
            )
        }.show()
    }
}
