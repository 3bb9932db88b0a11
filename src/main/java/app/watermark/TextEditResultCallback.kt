package app.watermark

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coroutine.fromIndex
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity

/**
 * Applies the text edited on TextEditActivity (extras type, value, modified) to that part of the
 * watermark, with the part's label in front as the watermark shows it.
 */
class TextEditResultCallback(private val activity: WatermarkSaveActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null || !data.getBooleanExtra("modified", false)) return
        val type = fromIndex(data.getIntExtra("type", -1))
        val text = activity.binding.watermarkSuit.getWatermarkTextOrDefault(type, data.getStringExtra("value") ?: "")
        activity.editSheet?.updateItem(type, text, null)
    }
}
