/*
 * Converts between a WatermarkInfo's parts and the EditItem rows shown in the editor, in both
 * directions. toEditItems turns each part into an EditItem: it formats Time values from epoch
 * millis according to the watermark's own type and decides whether the row shows a label and can
 * be edited. toItemGroup rebuilds a WatermarkInfo from edited items, carrying back value,
 * visibility, modified flag and uri, while isLabel and isEditable are dropped.
 */
package watermark.edit

import watermark.PropertyType
import watermark.WatermarkInfo
import watermark.WatermarkProperty
import java.text.SimpleDateFormat
import java.util.Date

fun WatermarkInfo.toEditItems(): ArrayList<EditItem> {
    val list = ArrayList<EditItem>(parts.size)
    for (part in parts) {
        val type = part.type

        // Time parts hold epoch millis; the display format depends on the watermark type.
        val value = if (type == PropertyType.Time) {
            // A Time part's value must be a numeric string, since toLong throws
            // NumberFormatException otherwise; the when below switches on the watermark's type,
            // not the part's.
            val mills = part.value.toLong()
            when (this.type) {
                0, 2, 4, 6, 14, 15 -> SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(mills))

                11 -> SimpleDateFormat("yyyy/MM/dd EE HH:mm:ss").format(Date(mills))
                else -> SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(mills))
            }
        } else {
            part.value
        }
        // Time and Coordinate rows show no label; every other property type does.
        val showLabel = type != PropertyType.Time && type != PropertyType.Coordinate

        val isEditable = if (type == PropertyType.Time) {
            val currentType = this.type
            // Time rows are read-only for watermark types 11, 12 and 13 and editable for all
            // others.
            !listOf(11, 13, 12).contains(currentType)
        } else {
            true
        }

        list.add(
            EditItem(
                type = part.type,
                isShow = part.isShow,
                value = value,
                isLabel = showLabel,
                isModified = part.isModified,
                uri = part.uri,
                isEditable = isEditable
            )
        )
    }

    return list
}

fun toItemGroup(type: Int, list: List<EditItem>): WatermarkInfo {
    // Time values come back as the formatted text from toEditItems, not as epoch millis.
    val items = list.toList()
    val properties = ArrayList<WatermarkProperty>(items.size)
    items.forEach {
        val property = WatermarkProperty(
            type = it.type,
            value = it.value,
            isShow = it.isShow,
            isModified = it.isModified,
            uri = it.uri
        )
        properties.add(property)
    }
    return WatermarkInfo(type, properties)
}
