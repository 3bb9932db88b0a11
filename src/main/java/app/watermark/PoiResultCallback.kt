/*
 * Handles the result of a location pick: on RESULT_OK with data, it builds the Location text from
 * the "poi" extra through the watermark view and pushes it to the edit sheet's Location item.
 */
package app.watermark

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import watermark.PropertyType

class PoiResultCallback(private val activity: WatermarkSaveActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = result.data
        if (data == null) {
            return
        }

        // A missing extra becomes an empty string and is still passed on.
        val poi = data.getStringExtra("poi") ?: ""
        val watermarkText = activity.binding.watermarkSuit.getWatermarkTextOrDefault(PropertyType.Location, poi)
        // With no edit sheet, the built text is dropped.
        activity.editSheet?.updateItem(PropertyType.Location, watermarkText, null)
    }
}
