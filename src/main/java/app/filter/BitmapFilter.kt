package app.filter

import android.content.Context
import android.graphics.Bitmap
import android.opengl.Matrix

/**
 * An overlay filter of the GL renderer: draws bitmap (and extraBitmap) over each frame, inset by
 * left/top/right/bottom, transformed by matrix (4x4, column-major, identity to start).
 */
class BitmapFilter(val context: Context) {
    var bitmap: Bitmap? = null
    var extraBitmap: Bitmap? = null
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    val matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
}
