/*
 * Stores the chosen LayoutTypeItem as the sheet's countMode, then calls
 * LayoutConfigBottomSheet.notifySelection with that sheet.
 */
package app.shot.ui

import app.model.LayoutTypeItem
import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet

class SheetPrimaryTypeHandler(val sheet: LayoutConfigBottomSheet) : (LayoutTypeItem) -> Unit {
    override fun invoke(type: LayoutTypeItem) {
        sheet.countMode = type
        LayoutConfigBottomSheet.notifySelection(sheet)
    }
}
