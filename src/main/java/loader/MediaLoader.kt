/*
 * Queries the media store on a background thread for images with a positive size, newest first,
 * and builds a folder list from them. The folder list starts with an all-pictures entry, then has
 * one entry per bucket name. Both lists are posted to the main thread and handed to the callback
 * set through setCallback.
 */
package loader

import android.content.ContentUris
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlin.concurrent.thread

/**
 * Reads the images of the media store, newest first, off the main thread, and hands them with their
 * folders to the callback on the main thread. The first folder is always "all images".
 */
class MediaLoader(context: Context) {
    /**
     * The application context is kept rather than the caller's, since the worker thread may
     * outlive the screen that started it.
     */
    private val context = context.applicationContext
    private var callback: ((ArrayList<ImageMedia>, ArrayList<MediaFolder>) -> Unit)? = null

    fun setCallback(callback: (ArrayList<ImageMedia>, ArrayList<MediaFolder>) -> Unit) = apply {
        this.callback = callback
    }

    fun loadMedias() {
        // This handler is bound to the main looper, so the result is delivered there whichever
        // thread calls loadMedias.
        val mainHandler = Handler(Looper.getMainLooper())
        thread(name = "media_loader") {
            val medias = queryImages()
            val folders = ArrayList<MediaFolder>()
            // The all-pictures cover is the newest image, or null when nothing is found, and its
            // count is the total.
            folders.add(MediaFolder(context.getString(R.string.mp_string_all_picture), medias.firstOrNull()?.uri, medias.size))
            // groupBy keeps first-seen order, so folders come in the order of their newest image.
            // For example, newest-first images A(X), B(Y), C(X) give all(A,3), X(A,2), Y(B,1).
            medias.groupBy { it.folderName }.forEach { (name, items) ->
                folders.add(MediaFolder(name, items.first().uri, items.size))
            }
            // The callback is read when the post runs, so one set after loadMedias still receives
            // the result; if none is set, the result is dropped.
            mainHandler.post { callback?.invoke(medias, folders) }
        }
    }

    private fun queryImages(): ArrayList<ImageMedia> {
        val medias = ArrayList<ImageMedia>()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        // A null cursor leaves the list empty.
        context.contentResolver.query(
            images, projection, "${MediaStore.Images.Media.SIZE} > 0", null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order, and a missing bucket name
                // becomes an empty folder name.
                medias.add(
                    ImageMedia(
                        uri = ContentUris.withAppendedId(images, cursor.getLong(0)),
                        path = cursor.getString(1),
                        folderName = cursor.getString(2) ?: "",
                        width = cursor.getInt(3),
                        height = cursor.getInt(4)
                    )
                )
            }
        }
        return medias
    }
}
