package app.watermark

import android.net.Uri
import android.widget.Toast
import app.media.BitmapUtils
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity

class SaveWatermarkCoroutine(private val activity: WatermarkSaveActivity) {

    /**
     * Saves the watermark view as an image, rotated to match how it is displayed, and gives its
     * Uri (null when nothing was saved).
     */
    suspend fun save(): Uri? {
        activity.binding.watermarkSuit.let { view ->
            val bitmap = BitmapUtils.rotateBitmap(BitmapUtils.captureView(view), activity.binding.watermarkSuit.getDegrees())

            var text = ""
            val uri = BitmapUtils.saveBitmapAndGetUri(activity, bitmap) { text = it }
            // A toast appears only on success; a null uri ends the save silently.
            if (uri != null) {
                Toast.makeText(activity, R.string.save_img_success, Toast.LENGTH_SHORT).show()
            }
            return uri
        }
    }
}
