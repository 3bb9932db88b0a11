/*
 * Turns a view click into a call to the add-picture callback with the stored position and config.
 */
package app.layout

import android.view.View

class AddPicClickListener(
    private val onAddPicClick: (Int, PuzzlePageConfig) -> Unit,
    private val position: Int,
    private val config: PuzzlePageConfig,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onAddPicClick(position, config)
    }
}
