/*
 * Takes the first of the picked images and sets it as the brand image on the activity's edit
 * sheet, then refreshes the watermark view's size; an empty pick does nothing.
 */
package app.watermark

import com.media.picker.bean.ImageMedia
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import com.media.picker.MediaPickCallback
import watermark.edit.WatermarkEditSheet

class ImagePickedCallback(private val activity: WatermarkSaveActivity) : MediaPickCallback {
    override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
        if (imageMedias.isEmpty()) {
            return
        }

        val imageMedia = imageMedias[0]

        val editSheet = activity.editSheet
        if (editSheet != null) {
            WatermarkEditSheet.setBrandImage(editSheet, imageMedia.uri)
        }
        // Runs even when no edit sheet exists, once at least one image was picked.
        activity.binding.watermarkSuit.refreshSize()
    }
}
