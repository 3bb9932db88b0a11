/*
 * Refreshes watermark info by delegating to the activity's updateWatermarkInfo.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class ShowPanelAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.updateWatermarkInfo()
    }
}
