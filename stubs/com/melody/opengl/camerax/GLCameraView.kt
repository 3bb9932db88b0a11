// Stand-in for the GL camera preview and recorder view of the com.melody.opengl.camerax library,
// which no public repository serves. It renders no camera image: the preview is a plain test
// pattern (colour bars, mirrored for the front lens, tinted by the chosen filter), takePhoto hands
// back a bitmap of that pattern, and the recorder runs the states and the "mm:ss" timer that the
// app reads and writes a small file (one frame of the pattern) to output when it stops.
package com.melody.opengl.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import effects.FilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

class GLCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val renderer = Renderer(context)
    val recorder = Recorder()
    var output: File = File(context.cacheDir, "record.mp4")
    var keepSurfaceTexture = false
    var surfaceTexture: SurfaceTexture? = null
    var hasPendingFacing = false
    var filter = FilterType.NONE
        private set
    private var frontLens = false
    private val time = MutableStateFlow("")
    val recordingTimeState: StateFlow<String> = time

    /** Lens facing (CameraSelector.LENS_FACING_*) and a task to run once the view has applied it. */
    var pendingFacing: Pair<Int, () -> Unit>? = null
        set(value) {
            field = value
            post {
                val pending = pendingFacing
                if (hasPendingFacing && pending != null) {
                    hasPendingFacing = false
                    frontLens = pending.first == 0
                    renderer.camera = Camera(!frontLens)
                    invalidate()
                    pending.second()
                }
            }
        }

    fun setFilter(type: FilterType) {
        filter = type
        invalidate()
    }

    /** Hands the current frame to onFrame on the main thread. */
    fun takePhoto(onFrame: (Bitmap) -> Unit) {
        val frame = frame(if (width > 0) width else 720, if (height > 0) height else 960)
        post { onFrame(frame) }
    }

    override fun onDraw(canvas: Canvas) {
        drawPattern(canvas, width, height)
    }

    private fun frame(w: Int, h: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { drawPattern(Canvas(it), w, h) }

    private fun drawPattern(canvas: Canvas, w: Int, h: Int) {
        val paint = Paint()
        paint.colorFilter = when (filter) {
            FilterType.NONE -> null
            FilterType.GRAY -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            FilterType.VIVID -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1.8f) })
            FilterType.WARM -> ColorMatrixColorFilter(ColorMatrix().apply { setScale(1.1f, 1f, 0.8f, 1f) })
            FilterType.COOL -> ColorMatrixColorFilter(ColorMatrix().apply { setScale(0.8f, 1f, 1.1f, 1f) })
        }
        val bars = if (frontLens) BARS.reversedArray() else BARS
        val barWidth = w / bars.size.toFloat()
        bars.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawRect(i * barWidth, 0f, (i + 1) * barWidth, h.toFloat(), paint)
        }
    }

    /** The lens the preview shows; only the flash question is asked of it. */
    class Camera(private val flash: Boolean) {
        fun hasFlash() = flash
    }

    class FilterGroup {
        val filters = mutableListOf<Any>()
        fun prepare() {}
    }

    class Renderer(val context: Context) {
        var camera: Camera? = null
        val filterGroup = FilterGroup()
    }

    /**
     * state: 0 idle, 1 recording, 3 pause asked, 5 paused, 4 resume asked. The app asks for a pause
     * or resume by setting 3 or 4; the next frame acknowledges it. Setting isRecording false ends
     * the recording: output is written, then stopCallback runs on the main thread.
     */
    inner class Recorder {
        var stopCallback: (() -> Unit?)? = null
        var state = 0
        private var recordedMs = 0L
        private var lastFrame = 0L
        var isRecording = false
            set(value) {
                if (field == value) return
                field = value
                if (value) begin() else finish()
            }

        private val frameLoop = object : Runnable {
            override fun run() {
                val now = SystemClock.uptimeMillis()
                when (state) {
                    1 -> recordedMs += now - lastFrame
                    3 -> state = 5
                    4 -> state = 1
                }
                lastFrame = now
                val seconds = recordedMs / 1000
                time.value = "%02d:%02d".format(seconds / 60, seconds % 60)
                postDelayed(this, FRAME_MS)
            }
        }

        private fun begin() {
            state = 1
            recordedMs = 0
            lastFrame = SystemClock.uptimeMillis()
            time.value = "00:00"
            postDelayed(frameLoop, FRAME_MS)
        }

        private fun finish() {
            removeCallbacks(frameLoop)
            state = 0
            output.parentFile?.mkdirs()
            output.outputStream().use { frame(360, 480).compress(Bitmap.CompressFormat.JPEG, 80, it) }
            time.value = ""
            val callback = stopCallback
            post { callback?.invoke() }
        }
    }

    companion object {
        private const val FRAME_MS = 40L
        private val BARS = intArrayOf(
            0xFFC0C0C0.toInt(), 0xFFC0C000.toInt(), 0xFF00C0C0.toInt(), 0xFF00C000.toInt(),
            0xFFC000C0.toInt(), 0xFFC00000.toInt(), 0xFF0000C0.toInt()
        )
    }
}
