package app.watermark

import android.content.Intent
import com.media.picker.ImagePicker
import com.quarolia.zsdksyxj.home.TextEditActivity
import com.quarolia.zsdksyxj.location.LocationListActivity
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import watermark.PropertyType
import watermark.edit.EditItem
import watermark.edit.OpenEditCallback

/**
 * Opens the editor of a tapped row on the save screen: the place list for the location, the image
 * picker for the brand image, the text screen for the other text parts. Time and coordinate come
 * from the clock and the fix.
 */
class EditItemOpenAction(private val activity: WatermarkSaveActivity) : OpenEditCallback {
    override fun onOpenEdit(item: EditItem) {
        when (item.type) {
            PropertyType.Location -> activity.poiLauncher.launch(Intent(activity, LocationListActivity::class.java))
            PropertyType.BrandImage -> ImagePicker.MediaPickerBuilder().from(activity).singleMode(true).build()
                .pick(ImagePickedCallback(activity))
            PropertyType.Time, PropertyType.Coordinate -> {}
            else -> {
                // The text screen edits the value without the label the watermark puts in front.
                val label = activity.binding.watermarkSuit.getWatermarkText(item.type)
                activity.textEditLauncher.launch(
                    Intent(activity, TextEditActivity::class.java)
                        .putExtra("type", item.type.ordinal)
                        .putExtra("value", item.value.removePrefix("$label："))
                )
            }
        }
    }
}
