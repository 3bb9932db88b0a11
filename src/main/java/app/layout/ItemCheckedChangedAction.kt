/*
 * Handles an edit-state change for one position. It records the flag on the template item and
 * refreshes the matching rows in both lists. For layout content items, it also wires up the work
 * and plan content launchers.
 */
package app.layout

import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

internal class ItemCheckedChangedAction(
    private val position: Int,
    private val activity: PuzzleReportActivity,
    private val item: ReportTemplateView
) : (Boolean) -> Unit {

    override fun invoke(isEdit: Boolean) {
        PuzzleReportActivity.apply {
            // Out-of-range positions are skipped, and the template adapter is notified only when
            // the flag actually changes.
            if (position < activity.templateItems.size)
                (activity.templateItems[position]).let { item ->
                    if (item.isEdited != isEdit) {
                        item.isEdited = isEdit
                        activity.templateAdapter.notifyItemChanged(position)
                    }
                }
            // The section row is refreshed even when the flag did not change, but only if the
            // adapter is a SectionAdapter that has that row.
            activity.run {
                (binding.rvSection.adapter as? SectionAdapter)?.let {
                    if (position in 0..<it.itemCount)
                        it.notifyItemChanged(position)
                }
            }
            if (item is LayoutContentListener) {
                item.setOnWorkContentClickListener(WorkContentEditLauncher(activity, item))
                item.setOnPlanContentClickListener(PlanContentEditLauncher(activity, item))
            }
        }
    }
}
