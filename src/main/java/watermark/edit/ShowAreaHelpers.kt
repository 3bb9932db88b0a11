package watermark.edit

import android.content.Context
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import com.quarolia.zsdksyxj.watermark.ui.WaterMarkShowAreaView

/** The distance a touch must travel before the show area treats it as a drag. */
class TouchSlopProvider(private val context: Context) : () -> Int {
    override fun invoke() = ViewConfiguration.get(context).scaledTouchSlop
}

/** The lowest visible bottom the show area accepts when a sheet covers it: 160dp. */
class MinVisibleBottomProvider(private val context: Context) : () -> Int {
    override fun invoke() = (160 * context.resources.displayMetrics.density).toInt()
}

/** Re-places the watermark after the view below it (the obstacle) was laid out again. */
class ObstacleLayoutListener(
    private val area: WaterMarkShowAreaView,
    private val obstacle: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastTop = Int.MIN_VALUE

    override fun onGlobalLayout() {
        if (area.bottomObstacle !== obstacle) return
        // Only a moved obstacle needs the watermark placed again; a relayout on every pass would
        // itself start the next pass and never settle.
        val top = IntArray(2).also { obstacle.getLocationInWindow(it) }[1]
        if (top == lastTop) return
        lastTop = top
        area.needsLayout = true
        area.requestLayout()
        area.invalidate()
    }
}

/**
 * Turns the watermark with the device while the area places it by itself: a device held with its
 * left side up (90) shows it LANDSCAPE_RIGHT, right side up (270) LANDSCAPE_LEFT. degrees is the
 * turn that brings a capture of the area upright.
 */
class OrientationTracker(context: Context, private val area: WaterMarkShowAreaView) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN || !area.autoPosition) return
        val orientation = when (degrees) {
            in 60..120 -> WaterMarkOrientation.LANDSCAPE_RIGHT
            in 240..300 -> WaterMarkOrientation.LANDSCAPE_LEFT
            in 0..30, in 150..210, in 330..359 -> WaterMarkOrientation.PORTRAIT
            else -> return
        }
        if (orientation == area.orientation) return
        area.orientation = orientation
        area.degrees = when (orientation) {
            WaterMarkOrientation.LANDSCAPE_RIGHT -> 90f
            WaterMarkOrientation.LANDSCAPE_LEFT -> 270f
            WaterMarkOrientation.PORTRAIT -> 0f
        }
        area.placeWaterMark()
        area.invalidate()
        area.onOrientationChangedListener?.invoke(orientation)
        area.onOrientationChangedDrawListener?.invoke()
    }
}
