/*
 * Callback for TypeListAdapter: it notifies with the old selectedType first, stores the new item,
 * notifies the clicked position, then calls onSelect if it is set.
 */
package app.shot.ui

import app.model.LayoutTypeItem

class TypeSelectionCallback(val adapter: TypeListAdapter) : (Int, LayoutTypeItem) -> Unit {
    override fun invoke(position: Int, item: LayoutTypeItem) {
        adapter.notifyItemChanged(adapter.selectedType.id)
        adapter.selectedType = item
        adapter.notifyItemChanged(position)
        adapter.onSelect?.invoke(item)
    }
}
