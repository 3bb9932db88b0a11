/*
 * Removes one custom item from the report template view, matched by its id, when invoked as a
 * no-argument function.
 */
package app.layout

import common.DynamicItem.CustomStyleItem
import app.report.forms.ReportTemplateView

class ApplyItemContentAction(
    private val styleView: ReportTemplateView,
    val customItem: CustomStyleItem,
) : Function0<Unit> {
    override fun invoke() {
        styleView.removeItemById(customItem.id)
    }
}
