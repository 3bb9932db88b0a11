// Stand-in for uCrop's crop view (com.github.yalantis:ucrop is served only by JitPack): the members
// ImageCropActivity calls, with uCrop's names. The image fills the view (it can be dragged) and the
// crop is the part of the image the view shows, written to the output uri.
package com.yalantis.ucrop.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cropImageView = GestureCropImageView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)
    fun onCropFailure(t: Throwable)
}

class GestureCropImageView(context: Context) : AppCompatImageView(context) {
    private var bitmap: Bitmap? = null
    private var outputUri: Uri? = null
    private var scale = 1f
    private var dx = 0f
    private var dy = 0f
    private var lastX = 0f
    private var lastY = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        this.outputUri = outputUri
        val decoded = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Cannot read $imageUri")
        bitmap = decoded
        setImageBitmap(decoded)
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Scales the image to cover the view and centres it. */
    private fun fit() {
        val b = bitmap ?: return
        if (width == 0 || height == 0) return
        scale = maxOf(width.toFloat() / b.width, height.toFloat() / b.height)
        dx = (width - b.width * scale) / 2
        dy = (height - b.height * scale) / 2
        applyMatrix()
    }

    private fun applyMatrix() {
        imageMatrix = Matrix().apply { setScale(scale, scale); postTranslate(dx, dy) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bitmap ?: return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // The image keeps covering the view while it is dragged.
            dx = (dx + event.x - lastX).coerceIn(width - b.width * scale, 0f)
            dy = (dy + event.y - lastY).coerceIn(height - b.height * scale, 0f)
            applyMatrix()
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    /** Writes the part of the image inside the view (all of it before layout) to the output uri. */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        try {
            val b = bitmap ?: throw IllegalStateException("No image")
            val out = outputUri ?: throw IllegalStateException("No output uri")
            val visible = width > 0 && height > 0
            val left = if (visible) (-dx / scale).toInt().coerceIn(0, b.width - 1) else 0
            val top = if (visible) (-dy / scale).toInt().coerceIn(0, b.height - 1) else 0
            val w = if (visible) (width / scale).toInt().coerceIn(1, b.width - left) else b.width
            val h = if (visible) (height / scale).toInt().coerceIn(1, b.height - top) else b.height
            val cropped = Bitmap.createBitmap(b, left, top, w, h)
            context.contentResolver.openOutputStream(out)!!.use { cropped.compress(format, quality, it) }
            callback.onBitmapCropped(out, left, top, w, h)
        } catch (e: Exception) {
            callback.onCropFailure(e)
        }
    }
}
