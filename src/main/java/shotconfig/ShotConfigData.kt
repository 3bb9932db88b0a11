package shotconfig

import android.graphics.Bitmap
import app.model.HeadTypeItem
import app.model.LayoutTypeItem

/** A burst's layout: how many shots, in how many columns, under which header. */
data class SavedShotConfig(val maxCount: Int, val layoutType: LayoutTypeItem, val headType: HeadTypeItem)

/**
 * The burst in progress: the shots taken so far (each already merged with the watermark) and the
 * layout they are merged into.
 */
object ShotConfigData {
    val shots = mutableListOf<Bitmap>()
    var config: SavedShotConfig? = null
}
