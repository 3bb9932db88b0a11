package com.quarolia.zsdksyxj.shot

import app.model.HeadTypeItem
import app.model.LayoutTypeItem

/**
 * The rows of the burst layout sheet: the shot count, the column layouts, a title and the header
 * categories.
 */
sealed class LayoutItem {
    /** enabled is false once shots were taken: the count can't change then. */
    class Header(var count: Int, val enabled: Boolean, var keyboardShown: Boolean = false) : LayoutItem()
    class TypeItem(val selected: LayoutTypeItem) : LayoutItem()
    class TitleItem(val title: String) : LayoutItem()
    class HeadItem(val selected: HeadTypeItem) : LayoutItem()
}
