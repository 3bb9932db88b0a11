/*
 * Reapplies screen height minus savedState to the watermark foreground unless
 * needsWatermarkRefresh is set; the flag is always cleared, so a set flag skips only one sync.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import app.media.DisplayUtils

class WatermarkSyncLambda(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        if (!activity.needsWatermarkRefresh) {
            val view = activity.binding.watermarkSuitView
            view.getForegroundLayout().updateForVisibleBottom(DisplayUtils.getScreenHeight(activity) - activity.savedState)
        }
        activity.needsWatermarkRefresh = false
    }
}
