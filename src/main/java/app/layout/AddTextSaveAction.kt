/*
 * Save callback for a new custom text. It appends the title and content as a style item to the
 * page's style view, rebuilds the items, then resets the view's edit listener.
 */
package app.layout

import common.DynamicItem
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class AddTextSaveAction(
    private val config: PuzzlePageConfig,
    private val activity: PuzzleReportActivity
) : (String, String) -> Unit {

    override fun invoke(title: String, content: String) {
        config.styleView.run {
            items.add(DynamicItem.CustomStyleItem(title, content))
            rebuildItems(true)
            onExtraTextEditListener = ItemClickAction(activity, this)
        }
    }
}
