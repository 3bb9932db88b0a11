/*
 * Saves the truncated value in activity.savedState and sets the watermark's visible bottom to
 * screen height minus it, e.g. 2000 minus 600 gives 1400.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import app.media.DisplayUtils

class WatermarkOffsetLambda(
    private val activity: HomeActivity,
) : (Number) -> Unit {
    override fun invoke(percent: Number) {
        val value = percent.toInt()
        activity.savedState = value
        val view = activity.binding.watermarkSuitView
        view.getForegroundLayout().updateForVisibleBottom(DisplayUtils.getScreenHeight(activity) - value)
    }
}
