/*
 * Stores the chosen HeadTypeItem as the sheet's category, then calls
 * LayoutConfigBottomSheet.notifySelection with that sheet.
 */
package app.shot.ui

import app.model.HeadTypeItem
import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet

class SheetSecondaryTypeHandler(val sheet: LayoutConfigBottomSheet) : (HeadTypeItem) -> Unit {
    override fun invoke(item: HeadTypeItem) {
        sheet.category = item
        LayoutConfigBottomSheet.notifySelection(sheet)
    }
}
