/*
 * Pairs a filter type with its icon and name for selection lists.
 */
package app.filter

import effects.FilterType

/**
 * 滤镜项
 */
data class FilterItem(
    val filterType: FilterType,
    val iconRes: Int,
    val nameRes: String
) {
    constructor() : this(FilterType.NONE, 0, "")
}
