package imagetasks

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.media.BitmapUtils
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.image.ImageDisplayActivity

/** Saves what the viewer's current page shows to the album; a toast tells the outcome. */
class SaveCurrentImageCoroutine(private val view: View, private val activity: ImageDisplayActivity) {
    suspend fun run(): Uri? {
        val uri = BitmapUtils.saveBitmapAndGetUri(activity, BitmapUtils.captureView(view), null)
        Toast.makeText(activity, if (uri != null) R.string.save_img_success else R.string.zsdk_app_save_failed, Toast.LENGTH_SHORT).show()
        return uri
    }
}
