/*
 * Turns a view click into a call to the add-text callback with the stored position and config.
 */
package app.layout

import android.view.View

class AddTextClickListener(
    private val onAddTextClick: (Int, PuzzlePageConfig) -> Unit,
    private val position: Int,
    private val config: PuzzlePageConfig,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onAddTextClick(position, config)
    }
}
