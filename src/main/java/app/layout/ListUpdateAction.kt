/*
 * Pushes an edited property list into the page config's style view.
 */
package app.layout

class ListUpdateAction(
    private val editor: PuzzlePageConfig,
) : (List<PuzzleHeaderProperty>) -> Unit {
    override fun invoke(properties: List<PuzzleHeaderProperty>) {
        this.editor.styleView.setProperties(properties)
    }
}
