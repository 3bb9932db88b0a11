/*
 * Callback for HeadTypeAdapter: it notifies with the old selectedType first, stores the new type,
 * notifies the clicked position, then calls onSelect if it is set.
 */
package app.shot.ui

import app.model.HeadTypeItem

class HeadSelectionCallback(val adapter: HeadTypeAdapter) : (Int, HeadTypeItem) -> Unit {
    override fun invoke(position: Int, type: HeadTypeItem) {
        adapter.notifyItemChanged(adapter.selectedType.id)
        adapter.selectedType = type
        adapter.notifyItemChanged(position)
        adapter.onSelect?.invoke(type)
    }
}
