/*
 * Receives the picker's result and starts ImageCropActivity with the first image's uri under the
 * extra_uri key.
 */
package app.home.actions

import android.content.Intent
import com.media.picker.bean.ImageMedia
import com.quarolia.zsdksyxj.crop.ImageCropActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.media.picker.MediaPickCallback

/**
 * Opens the crop screen for the first picked image.
 */
class ImageCropLauncher(private val activity: HomeActivity) : MediaPickCallback {
    override fun onPicked(imageMedias: ArrayList<ImageMedia>) {
        // An empty list or a null first uri returns without navigating, which also keeps the !!
        // below from throwing.
        if (imageMedias.isEmpty() || imageMedias[0].uri == null) {
            return
        }
        val intent = Intent(activity, ImageCropActivity::class.java)
        intent.putExtra("extra_uri", imageMedias[0].uri!!)
        activity.startActivity(intent)
    }
}
