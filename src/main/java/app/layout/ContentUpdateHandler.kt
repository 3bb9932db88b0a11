/*
 * Forwards only the new content to the callback and ignores the title argument.
 */
package app.layout

class ContentUpdateHandler(
    private val onContentChanged: (String) -> Unit,
) : Function2<String, String, Unit> {
    override fun invoke(title: String, newContent: String) = onContentChanged(newContent)
}
