/*
 * The copy runs on the IO dispatcher and the screen updates run after it returns. saveToAlbum
 * answers null on any failure, and null selects the failure toast.
 */
package com.quarolia.zsdksyxj.home

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.quarolia.zsdksyxj.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Runs once a recording has stopped and its file is written: copies the video into the album,
 * then brings the screen back from recording (loading off, the panel's own update, top tools and
 * the timer label).
 */
class RecordStopCallback(private val activity: HomeActivity, private val onStop: () -> Unit) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // lifecycleScope is cancelled when the activity is destroyed, so the later steps then do
        // not run.
        activity.lifecycleScope.launch {
            // A uri with no path skips the copy and counts as a failure.
            val saved = withContext(Dispatchers.IO) { uri.path?.let { saveToAlbum(File(it)) } }
            activity.dismissLoading()
            onStop()
            HomeActivity.setTopToolsVisible(activity, true)
            activity.binding.tvDuration.visibility = View.GONE
            Toast.makeText(
                activity,
                if (saved != null) R.string.home_video_saved else R.string.zsdk_app_save_failed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun saveToAlbum(file: File): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // RELATIVE_PATH exists only from Android 10 (Q), so the Movies/app-name folder is set
            // only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + activity.getString(R.string.app_name))
            }
        }
        val resolver = activity.contentResolver
        // When insert answers null there is no row to remove.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            val stream = resolver.openOutputStream(uri)
            if (stream != null) {
                // use closes both streams even when the copy throws.
                stream.use { out -> file.inputStream().use { it.copyTo(out) } }
                return uri
            }
        } catch (e: Exception) {
        }
        // Reached when the stream is null or the copy throws: the half-made row is deleted, and a
        // failing delete is ignored.
        runCatching { resolver.delete(uri, null, null) }
        return null
    }
}
