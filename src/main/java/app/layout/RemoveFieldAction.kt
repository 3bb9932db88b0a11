/*
 * Removes one field from the dialog's list, refreshes its adapter, and reports the shortened list
 * through onUpdate.
 */
package app.layout

class RemoveFieldAction(
    val field: PuzzleHeaderProperty,
    private val adapterHolder: PropertyEditorDialog,
) : () -> Unit {
    override fun invoke() {
        adapterHolder.properties.remove(field)
        adapterHolder.adapter.notifyDataSetChanged()
        adapterHolder.onUpdate(adapterHolder.properties)
    }
}
