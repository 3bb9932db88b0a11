/*
 * Truncates the number to an Int and passes it to the watermark view as its type.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

class WatermarkProgressLambda(
    private val activity: HomeActivity,
) : (Number) -> Unit {
    override fun invoke(percent: Number) {
        activity.binding.watermarkSuitView.setWatermarkType(percent.toInt())
    }
}
