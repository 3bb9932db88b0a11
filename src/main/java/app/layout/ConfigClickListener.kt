/*
 * Routes a view click to the adapter's header-click handler with the stored position and config.
 */
package app.layout

import android.view.View

class ConfigClickListener(
    private val activity: SectionAdapter,
    private val position: Int,
    private val config: PuzzlePageConfig,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onHeaderClick(position, config)
    }
}
