/*
 * A checkable Radio setting item whose position is stored as its badge.
 */
package settings

class RadioSettingItem(
    title: String,
    var checked: Boolean,
    position: Int?,
    val onCheckedChange: ((Int, Boolean) -> Unit)?
) : SettingItem(
    type = ItemType.Radio, title = title, checkable = true, badge = position
)
