package app.layout

class ListUpdateAction(
    private val editor: PuzzlePageConfig,
) : (MutableList<PuzzleHeaderProperty>) -> Unit {
    /**
     * Pushes the edited property list to this page's style view.
     */
    override fun invoke(properties: MutableList<PuzzleHeaderProperty>) {
        this.editor.styleView.setProperties(properties)
    }
}
