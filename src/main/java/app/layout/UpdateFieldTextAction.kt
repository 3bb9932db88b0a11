/*
 * Writes a new label and value into one field in place, then refreshes the dialog's adapter and
 * reports the whole list through onUpdate.
 */
package app.layout

class UpdateFieldTextAction(
    private val field: PuzzleHeaderProperty,
    private val adapterHolder: PropertyEditorDialog,
) : (String, String) -> Unit {
    override fun invoke(title: String, content: String) {
        field.label = title
        field.value = content
        adapterHolder.adapter.notifyDataSetChanged()
        adapterHolder.onUpdate(adapterHolder.properties)
    }
}
