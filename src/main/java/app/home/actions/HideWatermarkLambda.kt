/*
 * Hides the home watermark for now; ShowWatermarkLambda shows it again by passing true.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

class HideWatermarkLambda(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.watermarkSuitView.setWatermarkTemporarilyIsVisible(false)
    }
}
