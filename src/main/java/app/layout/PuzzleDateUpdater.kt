/*
 * Writes a chosen time, as its decimal string, into the "date" property of each page config that
 * has one. It then pushes that config's properties back to its style view; configs without a date
 * property are skipped.
 */
package app.layout

import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class PuzzleDateUpdater(
    private val activity: PuzzleReportActivity,
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        activity.contentItems.forEach { config ->
            val dateProperty = config.properties.find { it.id == "date" }
            if (dateProperty != null) {
                dateProperty.value = time.toString()
                // Notify style view to refresh items
                config.styleView.setProperties(config.properties)
            }
        }
    }
}
