package watermark.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

enum class WaterMarkOrientation { PORTRAIT, LANDSCAPE_LEFT, LANDSCAPE_RIGHT }

/**
 * How a watermark sits in the show area. widthRatio sizes it against the area's width and
 * heightRatio caps its height against that width; anchorRect holds fractions of the visible rect
 * (left, top); boundsRect is the visible rect in pixels, set by the area; offsetRatio is the part of
 * its height that may hang below the visible bottom.
 */
class WaterMarkLayoutParams(
    val widthRatio: Float,
    val heightRatio: Float,
    val keepAspect: Boolean = false,
    val anchorRect: RectF = RectF(0.04f, 0.7f, 0f, 0f),
    val boundsRect: RectF = RectF(),
    val centered: Boolean = false,
    val offsetRatio: Float = 0.2f
)

/** One watermark placed in a WaterMarkShowAreaView: its view, where it is drawn and at what size. */
class WaterMarkItem(context: Context, val view: View, val params: WaterMarkLayoutParams) {
    var x = 0f
    var y = 0f
    var width = 0f
    var height = 0f
    var bitmapWidth = 0f
    var bitmapHeight = 0f
    var prevWidth = 0
    var prevHeight = 0
    var moved = false
    var forceLayout = false
    var orientation = WaterMarkOrientation.PORTRAIT
    var orientationChanged = false
    val marginBottom = 12 * context.resources.displayMetrics.density
    var bitmap: Bitmap? = null
    var offsetX = 0f
    var offsetY = 0f
    var autoPosition = true
    var manuallyPositioned = false
    private val bounds = RectF()

    fun setVisibleRect(rect: RectF) = params.boundsRect.set(rect)

    fun setBounds(rect: RectF) = bounds.set(rect)

    /** Keeps the watermark inside the visible rect once both are known. */
    fun update() {
        val area = params.boundsRect
        if (area.isEmpty) return
        x = x.coerceAtMost(area.right - width).coerceAtLeast(area.left)
        y = y.coerceAtMost(area.bottom - height).coerceAtLeast(area.top)
    }

    /** Places the watermark at offsetX/offsetY inside the bounds set last. */
    fun refreshPosition() {
        x = bounds.left + offsetX
        y = bounds.top + offsetY
        update()
    }
}
