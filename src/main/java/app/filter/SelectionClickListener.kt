/*
 * Handles a click on a filter or layout entry by comparing it with the current selection and
 * reporting a new choice, with its position, through the callback.
 */
package app.filter

import android.view.View
import app.model.LayoutTypeItem
import effects.FilterType

/**
 * 统一选择点击监听器
 */
class SelectionClickListener(
    private val selectedType: Enum<*>?,
    private val value: Any?,
    private val onSelected: ((Int, Any) -> Unit)?,
    private val position: Int,
    private val kind: Int  // 0 for Filter, otherwise Layout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val filterType = selectedType as FilterType
                val filterItem = value as FilterItem
                // Clicking the filter that is already selected does nothing; otherwise only its
                // FilterType is reported.
                if (filterType != filterItem.filterType) {
                    onSelected?.invoke(position, filterItem.filterType)
                }
            }

            else -> {
                val layoutType = selectedType as LayoutTypeItem
                val layoutItem = value as LayoutTypeItem
                // Layouts compare by type but report the whole item; both casts need kind to match
                // the values passed in.
                if (layoutType.type != layoutItem.type) {
                    onSelected?.invoke(position, layoutItem)
                }
            }
        }
    }
}
