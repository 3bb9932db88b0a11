/*
 * Runs ActivityHelper as the IO-dispatched block producing the path's Uri, then calls the callback
 * back in the launching coroutine's context.
 */
package app.camera

import android.net.Uri
import app.media.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriLoadCoroutine(
    private val controller: CameraController,
    private val path: String,
    private val callback: (Uri) -> Unit
) {
    suspend fun load() {
        val result = withContext(Dispatchers.IO, ActivityHelper(controller.appContext, path))
        callback(result)
    }
}
