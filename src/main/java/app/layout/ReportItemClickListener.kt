/*
 * Handles a tap on a page option. It stores the index on the activity, updates the adapter's
 * selection, reconfigures the page and hides the overlay.
 */
package app.layout

import android.view.View
import android.widget.AdapterView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ReportItemClickListener(
    private val activity: PuzzleReportActivity,
    private val adapter: OptionsAdapter
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        activity.pageIndex = position
        // The list is redrawn only when the selection actually changes; the page is reconfigured
        // either way.
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position
            adapter.notifyDataSetChanged()
        }
        activity.configurePage(true)
        activity.hideOverlay()
    }
}
