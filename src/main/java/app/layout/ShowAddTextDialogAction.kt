/*
 * Opens a custom text dialog titled with the add-text string. Saving it adds a custom style item
 * to the given page config through AddTextSaveAction.
 */
package app.layout

import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ShowAddTextDialogAction(
    private val item: RecyclerView,
    private val activity: PuzzleReportActivity
) : (Int, PuzzlePageConfig) -> Unit {

    override fun invoke(pageIndex: Int, config: PuzzlePageConfig) {
        val context = item.context

        CustomTextDialog(context).apply {
            onSaveCallback = AddTextSaveAction(config, activity)
            dialogName = context.getString(R.string.str_add_text)
            // The dialog starts blank, with the content area and delete control turned off.
            isNewContent = false
            isContentVisible = false
            title = ""
            content = ""
            contentHint = ""
            isDeleteVisible = false
            show()
        }
    }
}
