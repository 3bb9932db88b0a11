/*
 * Runs when a CameraX SurfaceRequest finishes: it releases the Surface that was provided and also
 * releases the view's SurfaceTexture unless keepSurfaceTexture is set.
 */
package app.camera.callback

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import com.melody.opengl.camerax.GLCameraView

class SurfaceReleaseConsumer(private val surface: Surface, private val view: GLCameraView) :
    Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        if (!view.keepSurfaceTexture) {
            view.surfaceTexture?.release()
        }
    }
}
