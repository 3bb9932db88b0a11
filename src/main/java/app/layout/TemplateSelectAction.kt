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
        activity.binding.rvSection.scrollToPosition(index)
        val style = activity.templateItems[index].type.reporterKey
        Analytics.onEvent("click", mapOf("puzzle_model_type" to style))
        // contentItems is checked for the index. The page's header blinks and the layout options
        // close only when a config exists.
        if (index in activity.contentItems.indices) {
            activity.contentItems[index].styleView.startBlink()
            activity.hideOverlay()
        }
    }
}
