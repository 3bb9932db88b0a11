package app.media

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Turns a file path of the camera's output directory into the Uri that the app hands on.
 */
class ActivityHelper(private val context: Context, private val path: String) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri = Uri.fromFile(File(path))
}
