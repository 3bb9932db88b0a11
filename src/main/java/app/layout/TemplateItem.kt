/*
 * Holds a template's puzzle type and its mutable edited flag.
 */
package app.layout

data class TemplateItem(
    val type: PuzzleType,
    var isEdited: Boolean = false  // 是否已编辑
)
