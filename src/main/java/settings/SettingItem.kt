/*
 * Immutable base data for one setting row: type, title, checkability and badge.
 */
package settings

open class SettingItem(
    val type: ItemType,
    val title: String,
    val checkable: Boolean,
    val badge: Int?
)
