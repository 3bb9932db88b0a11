/*
 * Hands saved text to the item's onWorkClick, so the item must be a LayoutContentListener.
 */
package app.layout

import app.report.forms.ReportTemplateView

internal class WorkContentSaveAction(
    private val item: ReportTemplateView
) : (String) -> Unit {
    override fun invoke(newContent: String) = (item as LayoutContentListener).onWorkClick(newContent)
}
