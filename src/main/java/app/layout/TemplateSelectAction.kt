package app.layout

import analytics.Analytics
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class TemplateSelectAction(
    private val activity: PuzzleReportActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectedIndex = index
        val adapter = activity.templateAdapter
        // The old index is read before it is overwritten, so both the old row and the new row
        // redraw.
        val previous = adapter.selectedIndex
        adapter.selectedIndex = index
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(adapter.selectedIndex)
        activity.binding.templateRecyclerView.scrollToPosition(index)
        val style = activity.templateItems[index].type.reporterKey
        Analytics.onEvent("click", mapOf("puzzle_model_type" to style))
        // pageConfigs is checked for the index. The page is selected and the list hidden only when
        // a config exists.
        if (index in activity.pageConfigs.indices) {
            activity.pageConfigs[index].styleView.onSelected()
            activity.showTemplateList(false)
        }
    }
}
