/*
 * Adds the given media to SelectionManager and ignores the position argument, so it fits any
 * two-argument media callback.
 */
package app.picker.ui

import selection.SelectionManager
import com.media.picker.bean.ImageMedia
import kotlin.jvm.functions.Function2

/**
 * 选中被点击的媒体
 */
object MediaInfoCallback : Function2<ImageMedia, Int, Unit> {
    override fun invoke(mediaLocalInfo: ImageMedia, position: Int) {
        SelectionManager.select(mediaLocalInfo)
    }
}
