/*
 * Tells the watermark view to commit its current drag position when invoked.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

class WatermarkResetLambda(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.binding.watermarkSuitView.commitDragPosition()
    }
}
