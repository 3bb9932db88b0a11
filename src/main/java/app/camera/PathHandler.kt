/*
 * Resolves a non-null file path to a Uri inside the controller's lifecycle scope and passes it on;
 * null paths are ignored.
 */
package app.camera

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PathHandler(
    private val controller: CameraController,
    private val callback: (Uri) -> Unit
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (path != null) {
            controller.lifecycleOwner.lifecycleScope.launch {
                UriLoadCoroutine(controller, path, callback).load()
            }
        }
    }
}
