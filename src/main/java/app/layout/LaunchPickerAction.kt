/*
 * Starts the media picker from the activity, with the camera option on and scale 3f, and routes
 * the result to an ImagePickCallback for the same editor and image item.
 */
package app.layout

import common.DynamicItem
import app.report.forms.ReportTemplateView
import com.media.picker.ImagePicker
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class LaunchPickerAction(
    private val activity: PuzzleReportActivity,
    private val editor: ReportTemplateView,
    private val item: DynamicItem.Image,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        ImagePicker.MediaPickerBuilder().run {
            this.context = activity
            this.showCamera = true
            this.scale = 3f
            ImagePicker(this).pick(ImagePickCallback(editor, item))
        }
    }
}
