/*
 * Clears the editor's selected tag and refreshes the highlight, doing nothing when nothing is
 * selected.
 */
package app.layout

import app.report.forms.ReportTemplateView

class ClearSelectionAction(
    private val editor: ReportTemplateView,
) : () -> Unit {
    override fun invoke() {
        if (editor.selectedTag != null) {
            editor.selectedTag = null
            editor.refreshSelectionHighlight()
        }
    }
}
