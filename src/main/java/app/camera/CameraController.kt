/*
 * Drives a CameraX camera drawn through a GLCameraView and bound to a lifecycle owner. Each bind
 * attempt claims a new bindGeneration, and rebindCamera proceeds only while its generation is
 * current and the lifecycle isn't destroyed, so callbacks from superseded attempts do nothing.
 * startCamera fetches the ProcessCameraProvider and continues in a main-thread listener. Photos
 * are compressed to JPEG on the IO dispatcher and then resolved to a Uri, while videos record into
 * a timestamped file of the output directory.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.Matrix
import android.view.Surface.ROTATION_0
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.filter.BitmapFilter
import app.permission.PermissionGroups
import app.report.ErrorReporter
import com.melody.opengl.camerax.GLCameraView
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.camera.EnsureLifecycleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

@SuppressLint("RestrictedApi")
class CameraController(
    val appContext: Context,
    val lifecycleOwner: LifecycleOwner,
    val cameraView: GLCameraView
) {
    var isBound = false
    var isSwitching = false
    /**
     * Raised by init and startCamera only; switchCamera rebinds under the current value.
     */
    private var bindGeneration = 0
    private val executor = Executors.newSingleThreadExecutor()
    val outputDirectory by lazy { OutputDirectory(appContext)() }

    // 相机状态
    var lensFacing = 0 // LENS_FACING_FRONT
    var rotation = 0 // ROTATION_0
    var width = 0
    var height = 0
    var torchEnabled = false
    var minZoomRatio = 1f
        private set
    var maxZoomRatio = 1f
        private set
    var zoomRatio = 1f
        private set
    var isPaused = false

    // 相机资源
    var cameraProvider: ProcessCameraProvider? = null
    var cameraSelector: CameraSelector? = null
    var preview: Preview? = null
    var camera: Camera? = null
    private var lifecycleObserver: EnsureLifecycleObserver? = null

    val isTorchSupported: Boolean
        get() = cameraView.renderer.camera?.hasFlash() == true

    init {
        // Claims generation 1 and queues a RetryTask on the view's thread.
        cameraView.post(
            RetryTask(
                ++bindGeneration,
                0,
                this
            )
        )
    }

    fun startCamera(containerWidth: Int) {
        // A new generation makes any earlier pending bind stale.
        val gen = ++bindGeneration
        rotation = cameraView.display?.rotation ?: ROTATION_0
        width = containerWidth
        // Portrait 3:4 frame, e.g. width 1080 gives 1080 / 3 * 4 = 1440.
        height = (containerWidth / 3f * 4).toInt()
        val future = ProcessCameraProvider.getInstance(appContext)
        future.addListener(AlipayAuthHelper(this, gen, future), ContextCompat.getMainExecutor(appContext))
    }

    fun switchCamera(onResult: (torchWasEnabled: Boolean, torchCapable: Boolean) -> Unit) {
        // Without camera permission it returns silently and onResult is not called.
        if (!PermissionGroups.isGranted(appContext, PermissionGroups.camera)) return
        try {
            // Any facing other than back turns into back, so the initial 0 switches to the back
            // lens.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK)
                CameraSelector.LENS_FACING_FRONT
            else
                CameraSelector.LENS_FACING_BACK
            cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()
            rebindCamera(bindGeneration)

            // Read after rebindCamera, which sets torchEnabled to false once binding succeeds.
            val wasOn = torchEnabled
            val cam = camera
            val torchCapable = cam?.cameraInfo?.hasFlashUnit() == true

            onResult(wasOn, torchCapable)
        } catch (e: Exception) {
            // Any failure is reported with a fixed message and onResult is skipped.
            ErrorReporter.report(RuntimeException("switchCamera exception"))
        }
    }

    fun setZoomRatio(ratio: Float, onDone: ((Float) -> Unit)?) {
        // E.g. with range 1..8, a request of 10 is applied and reported as 8.
        val clamped = ratio.coerceIn(minZoomRatio, maxZoomRatio)
        camera?.cameraControl?.setZoomRatio(clamped)
        zoomRatio = clamped
        onDone?.invoke(clamped)
    }

    fun updateZoomRange() {
        // Leaves everything unchanged while no camera or zoom state is available.
        val state = camera?.cameraInfo?.zoomState?.value ?: return
        minZoomRatio = state.minZoomRatio
        maxZoomRatio = state.maxZoomRatio
        // Re-applies the stored ratio so it is clamped into the new range.
        setZoomRatio(zoomRatio, null)
    }

    fun isCurrentGeneration(generation: Int): Boolean =
        generation == bindGeneration && lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

    fun rebindCamera(generation: Int) {
        if (!isCurrentGeneration(generation)) return
        try {
            // A failed unbind is reported but does not stop the new bind.
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            ErrorReporter.report(RuntimeException("unbindCamera exception"))
        }
        try {
            // Detaches the observer from the previous camera's state so it doesn't keep firing
            // after the swap.
            camera?.cameraInfo?.cameraState?.removeObservers(lifecycleOwner)
            // Throws if cameraSelector or preview is still null; the catch below reports it.
            camera = cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector!!, preview!!)

            camera?.cameraInfo?.cameraState?.observe(lifecycleOwner) { state ->
                if (state.type == CameraState.Type.OPEN) {
                    // Each time the camera opens, the view receives the current facing paired with
                    // a ZoomUpdateTask.
                    cameraView.hasPendingFacing = true
                    cameraView.pendingFacing = lensFacing to ZoomUpdateTask(this)
                }
            }
            // Added only once, however many times the camera is rebound.
            if (lifecycleObserver == null) {
                lifecycleObserver = EnsureLifecycleObserver(this).also {
                    lifecycleOwner.lifecycle.addObserver(it)
                }
            }

            val zoomState = camera?.cameraInfo?.zoomState?.value
            minZoomRatio = zoomState?.minZoomRatio ?: 1f
            maxZoomRatio = zoomState?.maxZoomRatio ?: 1f
            torchEnabled = false
            updateZoomRange()
            cameraView.post(app.ui.DeferredAction(3, this))
        } catch (e: Exception) {
            ErrorReporter.report(RuntimeException("bindToLifecycle exception"))
        }
    }

    fun isRecording(): Boolean = cameraView.recorder.isRecording

    /**
     * The current frame is kept as a JPEG in the output directory; callback gets the frame and the
     * file's Uri on the main thread.
     */
    fun takePhoto(callback: (Bitmap, Uri) -> Unit) {
        // The file is named when the frame arrives, so its timestamp is the capture time.
        cameraView.takePhoto { bitmap ->
            val file = createTimestampFile(outputDirectory, ".jpg")
            lifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                }
                // Hands the saved path to PathHandler, which resolves the Uri in another
                // coroutine.
                PathHandler(this@CameraController) { uri -> callback(bitmap, uri) }(file.path)
            }
        }
    }

    /** Starts recording into a new file of the output directory, unpaused. */
    fun takeVideo() {
        isPaused = false
        cameraView.output = createTimestampFile(outputDirectory, ".mp4")
        cameraView.recorder.isRecording = true
    }

    /**
     * Appends a new BitmapFilter with zeroed bounds and a vertically flipped matrix; filters
     * already in the group stay there.
     */
    fun setOverlayBitmap(bitmap: Bitmap) {
        val renderer = cameraView.renderer
        val filterGroup = renderer.filterGroup
        filterGroup.prepare()
        val filter = BitmapFilter(renderer.context)
        val oldBitmap = filter.bitmap
        if (oldBitmap != null && !oldBitmap.isRecycled) {
            filter.bitmap?.recycle()
            filter.bitmap = null
        }
        val oldExtraBitmap = filter.extraBitmap
        if (oldExtraBitmap != null && !oldExtraBitmap.isRecycled) {
            filter.extraBitmap?.recycle()
            filter.extraBitmap = null
        }
        filter.bitmap = bitmap
        filter.left = 0
        filter.top = 0
        filter.right = 0
        filter.bottom = 0
        filterGroup.prepare()
        // Flip the overlay vertically
        Matrix.scaleM(filter.matrix, 0, 1f, -1f, 1f)
        filterGroup.filters.add(filter)
    }

    companion object {
        fun createTimestampFile(baseFolder: File, extension: String): File {
            // Only builds the File, creating nothing on disk; two calls in the same millisecond
            // yield the same name.
            return File(
                baseFolder,
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(System.currentTimeMillis()) + extension
            )
        }
    }

    private class OutputDirectory(context: Context) : () -> File {
        private val ctx = context.applicationContext

        override fun invoke(): File {
            // External cache subfolder named after the app; the mkdirs result is not checked, the
            // exists test below is.
            val mediaDir = ctx.externalCacheDir?.let {
                File(it, ctx.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            // Falls back to internal filesDir when external cache is unavailable or the folder is
            // missing.
            return if (mediaDir != null && mediaDir.exists()) mediaDir else ctx.filesDir
        }
    }
}
