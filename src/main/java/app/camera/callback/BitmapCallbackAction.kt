/*
 * Adapts a ShotCompletedCallback to a (Bitmap, Uri) function, forwarding the bitmap and ignoring
 * the Uri.
 */
package app.camera.callback

import android.graphics.Bitmap
import android.net.Uri
import app.home.actions.ShotCompletedCallback

class BitmapCallbackAction(private val callback: ShotCompletedCallback) : (Bitmap, Uri) -> Unit {
    override fun invoke(bitmap: Bitmap, uri: Uri) {
        callback(bitmap)
    }
}
