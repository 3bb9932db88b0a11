package app.camera

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.camera.callback.SurfaceReleaseConsumer
import app.report.ErrorReporter
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs when the camera provider of a startCamera call is ready: builds the selector for the
 * current lens and a preview that draws into the GL view's surface texture, then binds them. A
 * start that a later one replaced does nothing.
 */
internal class AlipayAuthHelper(
    private val controller: CameraController,
    private val generation: Int,
    private val future: ListenableFuture<ProcessCameraProvider>
) : Runnable {
    override fun run() {
        if (!controller.isCurrentGeneration(generation)) return
        try {
            controller.cameraProvider = future.get()
        } catch (e: Exception) {
            ErrorReporter.report(RuntimeException("cameraProvider exception", e))
            return
        }
        controller.cameraSelector = CameraSelector.Builder().requireLensFacing(controller.lensFacing).build()
        val view = controller.cameraView
        controller.preview = Preview.Builder().setTargetRotation(controller.rotation).build().also {
            it.setSurfaceProvider(ContextCompat.getMainExecutor(controller.appContext)) { request ->
                val texture = view.surfaceTexture ?: SurfaceTexture(0).also { t -> view.surfaceTexture = t }
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, ContextCompat.getMainExecutor(controller.appContext), SurfaceReleaseConsumer(surface, view))
            }
        }
        controller.rebindCamera(generation)
    }
}
