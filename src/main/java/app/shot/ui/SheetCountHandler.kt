/*
 * Stores a count on the sheet clamped to 2..20, so 25 becomes 20 and 0 becomes 2, then calls
 * notifySelection.
 */
package app.shot.ui

import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet

class SheetCountHandler(
    val sheet: LayoutConfigBottomSheet,
) : (Int) -> Unit {
    override fun invoke(c: Int) {
        sheet.limit = c.coerceIn(MIN_LIMIT, MAX_LIMIT)
        LayoutConfigBottomSheet.notifySelection(sheet)
    }

    companion object {
        private const val MIN_LIMIT = 2
        private const val MAX_LIMIT = 20
    }
}
