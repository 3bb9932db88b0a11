/*
 * Opens a single-mode picker capped at one image with pickAndCrop(1), routes the pick to
 * ImageCropLauncher, then reports the album page view.
 */
package app.home.actions

import analytics.Analytics
import com.quarolia.zsdksyxj.home.HomeActivity
import com.media.picker.ImagePicker

class OpenAlbumPickerLambda(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        ImagePicker.MediaPickerBuilder().run {
            from(activity)
            singleMode(true)
            pickAndCrop(1)
            maxCount(1)
            build()
        }.pick(ImageCropLauncher(activity))

        Analytics.report(2, "show", "page", "album_page")
    }
}
