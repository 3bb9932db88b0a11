package settings

/**
 * A text-type setting row with an optional click callback receiving position and item.
 */
class TextItem(
    title: String,
    checkable: Boolean,
    badge: Int?,
    val clickListener: ((Int, TextItem) -> Unit)?
) :
    SettingItem(ItemType.TEXT, title, checkable, badge)
