package app.layout

import common.DynamicItem
import com.media.picker.bean.ImageMedia
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import logging.Logger

class MediaPickCallback(
    private val config: PuzzlePageConfig,
    private val activity: PuzzleReportActivity
) : com.media.picker.MediaPickCallback {

    override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
        Logger.d("launchMediaPicker", "callBack ${imageMedias[0].uri}")
        // Entries with a null uri are dropped. If all are null, nothing changes.
        val paths = imageMedias.mapNotNull { it.uri?.toString() }
        if (paths.isNotEmpty()) {
            // 当前组件添加多张图片数据
            val styleView = config.styleView
            // New images are appended after existing items, in selection order.
            paths.forEach { styleView.items.add(DynamicItem.Image(it)) }

            // 重建容器内的视图
            styleView.rebuildItems(true)
            // The page's buttons follow its items, also when the edited flag was already set.
            styleView.onEditListener?.invoke(styleView.modified)

            // The listener is set again after every pick that adds images.
            styleView.onExtraImageEditListener = ImageDataClickHandler(activity, styleView)
        }
    }
}
