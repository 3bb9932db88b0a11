/*
 * Adapts a bitmap-and-Uri callback: recycles the bitmap if present, then forwards only the Uri
 * onward.
 */
package app.camera

import android.graphics.Bitmap
import android.net.Uri
import app.home.actions.PhotoUriCallback

internal class BitmapSaveCallback(private val callback: PhotoUriCallback) : (Bitmap?, Uri) -> Unit {
    override fun invoke(bitmap: Bitmap?, ioutput: Uri) {
        bitmap?.recycle()
        callback.invoke(ioutput)
    }
}
