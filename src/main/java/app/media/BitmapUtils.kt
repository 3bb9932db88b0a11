package app.media

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility functions for common Bitmap and View operations.
 */
object BitmapUtils {

    /**
     * Captures the current visual state of a [View] and renders it into a new [Bitmap].
     *
     * @param v The view to capture.
     * @return A [Bitmap] representing the view's content.
     */
    fun captureView(v: View): Bitmap {
        // createBitmap throws IllegalArgumentException for zero width or height, so the view must
        // already be laid out.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * Rotates a [Bitmap] by the given degrees.
     *
     * @param source The bitmap to rotate.
     * @param degrees The amount of rotation.
     * @return A new rotated [Bitmap], or [source] itself when [degrees] is 0.
     */
    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        // Returns the same instance for 0, so a caller that recycles source must first check it is
        // not the result.
        if (degrees == 0f) return source
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The output takes the rotated bounds, so 100x50 at 90 degrees becomes 50x100. Filtering
        // smooths rotations that are not right angles.
        val rotatedBitmap = Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, matrix, true
        )
        return rotatedBitmap
    }

    /**
     * Saves a [Bitmap] using [WatermarkEditor] and returns its Uri.
     *
     * The save and the file path lookup run on [Dispatchers.IO]; [onPathReady] is then
     * called in the calling coroutine when a path was found.
     *
     * @param wrapper The Context to save the image with.
     * @param bitmap the Bitmap to be saved.
     * @param onPathReady An optional callback to receive the file path of the saved image.
     */
    suspend fun saveBitmapAndGetUri(wrapper: ContextWrapper, bitmap: Bitmap, onPathReady: ((String) -> Unit)?): Uri? {
        // Save the bitmap and look up its path in the background
        val (uri, path) = withContext(Dispatchers.IO) {

            // Save the incoming bitmap
            val uri = withContext(Dispatchers.IO, WatermarkEditor(wrapper, bitmap))

            val path = uri?.let {
                // Starts from the Uri path, which stays in place if the query fails.
                var filePath: String? = it.path

                try {
                    // This query tries to find the real file path (_data column)
                    val cursor = wrapper.contentResolver.query(it, null, null, null, null)
                    cursor?.use { c ->
                        c.moveToFirst()
                        // An empty cursor makes the read throw, and the catch keeps the Uri path.
                        // A null column value replaces the path with null.
                        val columnIndex = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                        filePath = c.getString(columnIndex)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                filePath
            }

            Pair(uri, path)
        }

        // onPathReady runs in the caller's coroutine, only when a path was resolved. The Uri is
        // returned either way.
        if (path != null && onPathReady != null) {
            onPathReady(path)
        }

        return uri
    }
}
