package app.model

import com.quarolia.zsdksyxj.R

/**
 * The column layouts of a burst grid. value is the number of columns; id, index and type are the
 * position in the sheet's list.
 */
enum class LayoutTypeItem(val label: String, val iconRes: Int, val value: Int) {
    SINGLE("单列", R.drawable.bg_type_single, 1),
    DOUBLE("双列", R.drawable.bg_type_double, 2),
    TRIPLE("三列", R.drawable.bg_type_triple, 3),
    Quadruple("四列", R.drawable.bg_type_quadruple, 4);

    val id: Int get() = ordinal
    val index: Int get() = ordinal
    val type: Int get() = ordinal
}
