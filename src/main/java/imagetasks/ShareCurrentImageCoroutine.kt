package imagetasks

import android.content.Intent
import android.view.View
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.image.ImageDisplayActivity

/** Saves the viewer's current page to the album and offers the saved image to other apps. */
class ShareCurrentImageCoroutine(private val view: View, private val activity: ImageDisplayActivity) {
    suspend fun run() {
        val uri = SaveCurrentImageCoroutine(view, activity).run() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.watermark_share)))
    }
}
