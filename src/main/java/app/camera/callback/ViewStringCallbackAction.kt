/*
 * Passes the path of the view's output to an optional PathHandler and returns null when no handler
 * is set.
 */
package app.camera.callback

import app.camera.PathHandler
import com.melody.opengl.camerax.GLCameraView

internal class ViewStringCallbackAction(
    private val callback: PathHandler?,
    private val view: GLCameraView
) : () -> Unit? {
    override fun invoke(): Unit? {
        return callback?.invoke(view.output.path)
    }
}
