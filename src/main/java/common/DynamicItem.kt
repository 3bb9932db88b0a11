package common

/**
 * A block the user adds below a report's header: a picture or a text block with a title and a
 * subtitle. A picture's id is its path, so selecting, replacing and removing it all go by path.
 */
sealed class DynamicItem {
    abstract val id: String

    class Image(var path: String) : DynamicItem() {
        override val id: String get() = path
        val url: String get() = path
    }

    class CustomStyleItem(
        var title: String,
        var subtitle: String,
        override val id: String = "text_" + nextId++
    ) : DynamicItem()

    companion object {
        private var nextId = 0L

        /** Starts the text block ids again, as after a sign-out. */
        fun refresh() {
            nextId = 0L
        }
    }
}
