/*
 * Sets the foreground layout's visible bottom to screen height minus the truncated offset; for
 * example, a 2400 screen and an offset of 600.7 give 1800.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import app.media.DisplayUtils

internal class WatermarkOffsetListener(private val activity: HomeActivity) : (Number) -> Unit {
    override fun invoke(offset: Number) {
        val height = offset.toInt()
        activity.binding.watermarkSuitView.getForegroundLayout().updateForVisibleBottom(
            DisplayUtils.getScreenHeight(activity) - height
        )
    }
}
