/*
 * Holds one header field: the id and limits are fixed, while label, value and visibility change in
 * place.
 */
package app.layout

data class PuzzleHeaderProperty(
    val id: String,
    var label: String,
    var value: String,
    var isVisible: Boolean = true,
    val isDefault: Boolean = true,
    val isEditable: Boolean = true,
    val contentWordLimit: Int = 500,
    val deletable: Boolean = true
)
