/*
 * Finishes a watermark edit by clearing the editor reference. On false it reapplies the held
 * WatermarkInfo, on true it logs a save click and shows a change toast, and in both cases it then
 * commits the drag position.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import analytics.Analytics
import kotlin.jvm.internal.Ref
import watermark.WatermarkInfo

internal class WatermarkEditResultCallback(
    private val activity: HomeActivity,
    private val resultRef: Ref.ObjectRef<WatermarkInfo>
) : (Boolean) -> Unit {
    override fun invoke(resultOpt: Boolean) {
        activity.watermarkEditor = null
        // resultRef.element must be non-null before this runs, because both branches dereference
        // it with !!.
        if (!resultOpt) {
            activity.binding.watermarkSuitView.updateWatermarkInfo(resultRef.element!!)
        } else {
            Analytics.track(2, "click", "btn", "ck_watermark_edit_save")
            activity.binding.watermarkSuitView.showInfoChangeToast(resultRef.element!!)
        }
        activity.binding.watermarkSuitView.commitDragPosition()
        activity.binding.watermarkSuitView.getForegroundLayout().autoPosition = true
    }
}
