/*
 * Applies an edited title and content to the matching custom item in the template view, then
 * rebuilds the view's items.
 */
package app.layout

import common.DynamicItem.CustomStyleItem
import app.report.forms.ReportTemplateView

class CustomItemUpdateHandler(
    private val styleView: ReportTemplateView,
    private val customItem: CustomStyleItem
) : Function2<String, String, Unit> {
    override fun invoke(newTitle: String, newContent: String) {
        val index = styleView.items.indexOfFirst { it.id == customItem.id }
        (styleView.items.getOrNull(index) as? CustomStyleItem)?.let {
            // If both fields are empty, the item is deleted instead of left blank. An unknown id
            // gives index -1, so getOrNull returns null and nothing changes, but the rebuild still
            // runs.
            if (newTitle.isEmpty() && newContent.isEmpty()) {
                styleView.items.removeAt(index)
            } else {
                it.title = newTitle
                it.subtitle = newContent
            }
        }
        styleView.rebuildItems(true)
    }
}
