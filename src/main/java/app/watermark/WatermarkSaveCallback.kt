package app.watermark

import app.media.DisplayUtils
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity

/** Keeps the watermark above the picker sheet on the save screen while the sheet is open. */
class WatermarkSaveCallback(private val activity: WatermarkSaveActivity) : (Int) -> Unit {
    override fun invoke(height: Int) {
        activity.binding.watermarkSuit.getForegroundLayout()
            .updateForVisibleBottom(DisplayUtils.getScreenHeight(activity) - height)
    }
}

/** Shows the watermark type chosen in the picker on the save screen. */
class WatermarkSaveFinishCallback(private val activity: WatermarkSaveActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        activity.currentWatermark = type
        activity.binding.watermarkSuit.setWatermarkType(type)
    }
}
