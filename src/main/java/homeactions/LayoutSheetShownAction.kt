package homeactions

import androidx.core.view.doOnLayout
import app.home.actions.WatermarkOffsetListener
import app.home.actions.WatermarkResetLambda
import com.quarolia.zsdksyxj.home.HomeActivity

/**
 * The burst layout sheet's onShow: once the sheet is laid out the watermark moves above it, and
 * the sheet's close puts the watermark back where it was, so the burst is shot and merged with the
 * watermark in its place.
 */
class LayoutSheetShownAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        val sheet = activity.layoutConfigSheet!!
        sheet.onDismiss = WatermarkResetLambda(activity)
        sheet.binding.root.doOnLayout { WatermarkOffsetListener(activity)(it.height) }
    }
}
