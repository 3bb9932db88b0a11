/*
 * Given a maximum image count, this builds a picker without a camera option for the activity and
 * starts it. The picked images go to a MediaPickCallback bound to the same page and activity.
 */
package app.layout

import com.media.picker.ImagePicker
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class MediaPickerLauncher(
    private val config: PuzzlePageConfig,
    private val activity: PuzzleReportActivity
) : (Int) -> Unit {
    override fun invoke(max: Int) {
        val builder = ImagePicker.MediaPickerBuilder().apply {
            context = activity
            showCamera = false
            maxCount = max
            scale = 3f
        }
        val picker = ImagePicker(builder)
        picker.pick(MediaPickCallback(config, activity))
    }
}
