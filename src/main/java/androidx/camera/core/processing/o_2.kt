/*
 * Dispatches by mode to one of four actions on target: dropping a deferrable surface's use count,
 * a static encoder helper, loading a filter texture into slot 0 of a renderer's texture id array,
 * or starting the camera once its view has width.
 */
package androidx.camera.core.processing

import android.app.Application
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.video.internal.encoder.EncoderImpl
import app.camera.CameraController
import filter.FilterRenderer
import gl.TextureLoader
import utils.GLCameraxUtils

// Runs one of several deferred actions, chosen by mode.
class o_2(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : Runnable {
    
    override fun run() {
        when (mode) {
            0 -> (target as DeferrableSurface).decrementUseCount()
            1 -> EncoderImpl.c(target as EncoderImpl)
            2 -> {
                val filterRenderer = target as FilterRenderer
                val textureCache = filterRenderer.textureIds
                val gl = GLCameraxUtils.instance
                val context: Application? = gl?.application
                
                // Throws IllegalStateException when GLCameraxUtils has no instance or no
                // application, because the texture loader needs a context.
                if (context == null) {
                    throw IllegalStateException("GLCameraxUtils instance == null!".toString())
                }
                
                textureCache[0] = TextureLoader.loadTexture(context, "filter/freud_rand.png")
            }
            else -> {
                val cameraController = target as CameraController
                // Starts only when no camera exists yet and the view width is positive, so a run
                // before layout, at width 0, does nothing.
                if (cameraController.camera == null) {
                    val width = cameraController.cameraView.width
                    if (width > 0) {
                        cameraController.startCamera(width)
                    }
                }
            }
        }
    }
}
