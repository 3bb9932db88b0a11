/*
 * Groups a page's type, its template view, its mutable header properties and whether text may be
 * added.
 */
package app.layout

import app.report.forms.ReportTemplateView

data class PuzzlePageConfig(
    val type: PuzzleType,
    val styleView: ReportTemplateView,
    val properties: MutableList<PuzzleHeaderProperty>,
    val isAllowAddText: Boolean,
)
