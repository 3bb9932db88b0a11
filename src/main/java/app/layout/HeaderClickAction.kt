/*
 * Opens a property editor dialog for the clicked page's view and properties, using the
 * RecyclerView's context and an update action bound to that page.
 */
package app.layout

import androidx.recyclerview.widget.RecyclerView

class HeaderClickAction(private val recyclerView: RecyclerView) :
    (Int, PuzzlePageConfig) -> Unit {

    override fun invoke(position: Int, item: PuzzlePageConfig) {
        PropertyEditorDialog(
            context = recyclerView.context,
            styleView = item.styleView,
            properties = item.properties,
            onUpdate = ListUpdateAction(item)
        ).show()
    }
}
