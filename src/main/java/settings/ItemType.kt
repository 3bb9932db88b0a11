package settings

/** The kinds of settings rows; SettingsAdapter uses the ordinal as the view type (TEXT first). */
enum class ItemType {
    TEXT,
    Radio,
}
