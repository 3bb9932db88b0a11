/*
 * A custom View that holds one draggable watermark item, fits it into a visible region and draws
 * it, rotated for landscape orientations. The bottom inset, the size of the view and an optional
 * obstacle view can shrink that region. A size change or a new obstacle sets needsLayout, and
 * onLayout then calls placeWaterMark until it succeeds, which sizes the item and anchors it inside
 * the region. Each onDraw measures the item's view into a bitmap, clamps the item to
 * params.boundsRect, draws it and then a fixed corner badge. onTouchEvent maps touches back into
 * the rotated coordinates to hit-test, drag or report a tap, sharing the item's x, y, moved,
 * forceLayout and orientationChanged flags with onDraw.
 */
package com.quarolia.zsdksyxj.watermark.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide

import com.quarolia.zsdksyxj.R

import watermark.edit.MinVisibleBottomProvider
import watermark.edit.ObstacleLayoutListener
import watermark.edit.OrientationTracker
import watermark.edit.TouchSlopProvider
import watermark.edit.WaterMarkItem
import watermark.edit.WaterMarkOrientation

import kotlin.math.abs

class WaterMarkShowAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, DEFAULT_MODE) {

    companion object {
        /**
         * Passed as the default style attribute of the View constructor, so no theme style
         * attribute is applied.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * The single hosted item; while it is null, placement reports success, onDraw draws nothing
     * and touches are not consumed.
     */
    var waterMarkView: WaterMarkItem? = null

    val watermarkView: WaterMarkItem?
        get() = waterMarkView

    /**
     * Called on ACTION_UP with the item's inner view when the press began on the item and never
     * moved past the touch slop.
     */
    internal var onWaterMarkViewClickListener: ((View) -> Unit)? = null

    // 触摸事件处理
    private var touchDownX = 0f
    /**
     * Raw down position, compared against later moves to apply the touch slop.
     */
    private var touchDownY = 0f
    /**
     * Hit-test result from ACTION_DOWN; only then do moves drag the item.
     */
    private var touchOnWaterMark = false
    /**
     * Set on the first move past the slop and kept until ACTION_UP, where it suppresses the click.
     */
    private var dragged = false
    /**
     * Clamped position from the previous consumed event; each drag delta is measured from it.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // 可见区域底部变化时，把水印移入可见区域，并记录原来的位置
    fun updateForVisibleBottom(visibleBottom: Int) {
        // While a saved position exists (either value not -1) nothing is re-saved or moved; savedX
        // and savedY must be reset to -1 first.
        if (savedX != -1f || savedY != -1f) return

        val rect = Rect()
        getGlobalVisibleRect(rect)

        // Turns the global visibleBottom into a height local to this view, raised to at least
        // minVisibleBottom; for example visibleBottom 1500 with rect.top 300 gives 1200.
        var bottom = visibleBottom - rect.top
        if (bottom < minVisibleBottom.value) {
            bottom = minVisibleBottom.value
        }

        val bounds = Rect(0, 0, rect.right - rect.left, bottom)

        // No move is needed when the item's bottom edge, less offsetRatio of its height, is
        // already above the limit: y 1000, height 100, ratio 0.2 gives 1080 < 1200.
        if (bottom > 0 &&
            (waterMarkView != null &&
                    waterMarkView!!.y + waterMarkView!!.height - waterMarkView!!.height *
                    waterMarkView!!.params.offsetRatio < bounds.bottom)
        ) {
            savedX = -1f
            savedY = -1f
            return
        }

        // Remembers the pre-move position so a caller can restore it later.
        savedX = waterMarkView?.x ?: 0f
        savedY = waterMarkView?.y ?: 0f

        waterMarkView?.setVisibleRect(RectF(bounds))
        // Places the item's bottom 10 px above the limit: 1200 - 100 - 10 = 1090.
        val newY = bounds.height() - (waterMarkView?.height ?: 0f) - 10f

        waterMarkView?.run {
            x = waterMarkView?.x ?: 0f
            y = newY
            // Clearing moved makes onDraw treat this as an automatic position rather than a user
            // drag.
            moved = false
            forceLayout = false
            update()
        }

        invalidate()
    }

    // 按当前方向计算可见区域并放置水印，区域无效时返回 false
    fun placeWaterMark(): Boolean {
        // No item counts as success, so onLayout clears needsLayout.
        val waterMarkView = waterMarkView ?: return true

        // onDraw reads this flag to re-place the item once, then clears it.
        waterMarkView.orientationChanged = waterMarkView.orientation != orientation
        waterMarkView.orientation = orientation

        // Landscape content is drawn rotated by 90 degrees, so the view's height becomes the
        // usable width; a 1080x1920 view gives 1920x1080.
        val availableWidth = if (orientation == WaterMarkOrientation.PORTRAIT) width else height
        val availableHeight = if (orientation == WaterMarkOrientation.PORTRAIT) height else width

        if (availableWidth > 0 && availableHeight > 0) {
            val params = waterMarkView.params
            // Width is a fraction of the usable width and height a ratio of that; widthRatio 0.5
            // and heightRatio 0.25 on 1080 give 540x135, and keepAspect in landscape gives 540 /
            // 0.25 = 2160 instead.
            var newWidth = availableWidth * params.widthRatio
            var newHeight = newWidth * params.heightRatio

            if (params.keepAspect && orientation != WaterMarkOrientation.PORTRAIT) {
                newHeight = newWidth / params.heightRatio
            }

            val visibleRect = RectF(0f, 0f, availableWidth.toFloat(), availableHeight.toFloat())
            if (orientation == WaterMarkOrientation.PORTRAIT) {
                // Only portrait subtracts the bottom inset, never below zero.
                visibleRect.bottom = (availableHeight - bottomInset).coerceAtLeast(0).toFloat()
            }

            val obstacle = bottomObstacle
            if (obstacle != null && obstacle.isAttachedToWindow && obstacle.isShown) {
                val xy = IntArray(2)
                val otherXY = IntArray(2)

                getLocationOnScreen(xy)
                obstacle.getLocationOnScreen(otherXY)

                // The obstacle's top relative to this view's top, in screen pixels; it is used
                // only when positive.
                val y = (otherXY[1] - xy[1]).toFloat()

                if (y > 0) {
                    when (orientation) {
                        WaterMarkOrientation.PORTRAIT -> {
                            visibleRect.bottom = visibleRect.bottom.coerceAtMost(
                                y.coerceAtMost(availableHeight.toFloat())
                            )
                        }
                        WaterMarkOrientation.LANDSCAPE_RIGHT -> {
                            // Under the -90 degree rotation the view's bottom is the rotated left
                            // edge, so height 1920 with the obstacle at 1700 gives left 220.
                            visibleRect.left = (this.height - y).coerceAtLeast(0f)
                                .coerceAtMost(availableWidth.toFloat())
                        }
                        WaterMarkOrientation.LANDSCAPE_LEFT -> {
                            // Under the +90 degree rotation the view's bottom is the rotated right
                            // edge.
                            visibleRect.right = y
                                .coerceAtLeast(0f)
                                .coerceAtMost(availableWidth.toFloat())
                        }
                    }
                }
            }

            // Returning false keeps needsLayout set, so the next layout pass tries again.
            if (visibleRect.width() <= 0 || visibleRect.height() <= 0) {
                return false
            }

            // bitmapWidth and bitmapHeight become the measure limits in onDraw; width and height
            // are later replaced there by the measured size.
            waterMarkView.setVisibleRect(visibleRect)
            waterMarkView.bitmapWidth = newWidth
            waterMarkView.bitmapHeight = newHeight
            waterMarkView.width = newWidth
            waterMarkView.height = newHeight

            // anchorRect values are fractions of the visible region.
            val y = visibleRect.top + visibleRect.height() * params.anchorRect.top
            val x = visibleRect.left + if (params.centered) {
                // Centering measures the item's view to learn its real width; visible width 1080
                // with 500 measured gives an offset of 290.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(newWidth.toInt(), View.MeasureSpec.AT_MOST)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(newHeight.toInt(), View.MeasureSpec.AT_MOST)
                val view = waterMarkView.view
                view.measure(widthSpec, heightSpec)
                (visibleRect.width() - view.measuredWidth.coerceAtLeast(1)) / 2f
            } else {
                visibleRect.width() * params.anchorRect.left
            }

            waterMarkView.x = x
            waterMarkView.y = y
            // orientationChanged stays as set above, and onDraw acts on it.
            waterMarkView.moved = false
            waterMarkView.forceLayout = false
            waterMarkView.update()

            return true
        }

        return false
    }

    fun getBitmap(): Bitmap? {
        // A zero-size view returns null, since a bitmap cannot have zero dimensions.
        if (width <= 0 || height <= 0) return null

        // Takes a bitmap of this size from Glide's bitmap pool and falls back to a new bitmap
        // without a context.
        val bitmap = context?.let {
            Glide.get(it)
                .bitmapPool.get(
                width, height, Bitmap.Config.ARGB_8888
            )
        } ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // draw runs onDraw, so the snapshot includes the landscape rotation and the badge.
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the tracker enabled in init.
        orientationTracker.disable()
    }

    override fun onDraw(canvas: Canvas?) {
        waterMarkView?.also { waterMarkView ->
            if (orientation == WaterMarkOrientation.LANDSCAPE_RIGHT) {
                // LANDSCAPE_RIGHT maps a rotated point (x, y) to the view point (y, height - x).
                canvas?.translate(0f, height.toFloat())
                canvas?.rotate(-90f)
            } else if (orientation == WaterMarkOrientation.LANDSCAPE_LEFT) {
                // LANDSCAPE_LEFT maps a rotated point (x, y) to the view point (width - y, x).
                canvas?.translate(width.toFloat(), 0f)
                canvas?.rotate(90f)
            }

            // The item's view is redrawn into a new bitmap on every frame.
            if (waterMarkView.width > 0 && waterMarkView.height > 0) {
                val width = waterMarkView.bitmapWidth.toInt()
                val height = waterMarkView.bitmapHeight.toInt()
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // 初始布局
                val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                val view: View = waterMarkView.view
                // AT_MOST caps the view at the bitmap size, and the measured size becomes the
                // item's size.
                view.measure(widthSpec, heightSpec)
                waterMarkView.width = view.measuredWidth.toFloat()
                waterMarkView.height = view.measuredHeight.toFloat()

                // Compared with the last size committed below.
                val sizeChanged = waterMarkView.prevWidth != waterMarkView.width.toInt() || waterMarkView.prevHeight != waterMarkView.height.toInt()

                val params = waterMarkView.params

                // && binds first, so the item is re-placed when its size changed without a drag,
                // or when forceLayout or orientationChanged is set.
                if (sizeChanged && !waterMarkView.moved || waterMarkView.forceLayout || waterMarkView.orientationChanged) {
                    val x: Float
                    val y: Float
                    // Normally the item snaps to the bottom of boundsRect above marginBottom
                    // (bottom 1800, height 120, margin 30 gives 1650); forceLayout alone keeps y
                    // and only clamps it.
                    if (!waterMarkView.forceLayout || waterMarkView.orientationChanged) {
                        y = params.boundsRect.bottom - (waterMarkView.height + waterMarkView.marginBottom)
                    } else {
                        y = waterMarkView.y.coerceAtMost(
                            params.boundsRect.bottom - waterMarkView.height - waterMarkView.marginBottom
                        )
                    }
                    // A non-centered or dragged item is pushed back inside boundsRect
                    // horizontally; otherwise it is centered in boundsRect.
                    if (!params.centered || waterMarkView.moved) {
                        x = if (waterMarkView.x + waterMarkView.width > params.boundsRect.right) {
                            params.boundsRect.right - waterMarkView.width
                        } else if (waterMarkView.x < params.boundsRect.left) {
                            params.boundsRect.left
                        } else {
                            waterMarkView.x
                        }
                    } else {
                        x = params.boundsRect.left + (params.boundsRect.width() - waterMarkView.width) / 2
                    }

                    waterMarkView.x = x
                    waterMarkView.y = y
                    waterMarkView.moved = false
                    waterMarkView.forceLayout = false
                    waterMarkView.update()
                } else if (sizeChanged && waterMarkView.moved) {
                    if (waterMarkView.y + waterMarkView.height > params.boundsRect.bottom - waterMarkView.marginBottom) {
                        waterMarkView.y = params.boundsRect.bottom - waterMarkView.height - waterMarkView.marginBottom
                    }
                    waterMarkView.update()
                }

                // Commits the size and clears the flags so later frames do not re-place the item.
                if (sizeChanged || waterMarkView.forceLayout || waterMarkView.orientationChanged) {
                    waterMarkView.prevWidth = waterMarkView.width.toInt()
                    waterMarkView.prevHeight = waterMarkView.height.toInt()
                    waterMarkView.forceLayout = false
                    waterMarkView.orientationChanged = false
                }
                // The view needs a layout pass before draw renders anything.
                view.layout(0, 0, waterMarkView.width.toInt(), waterMarkView.height.toInt())
                view.draw(canvas)
                waterMarkView.bitmap = bitmap
            }

            waterMarkView.bitmap?.also { bitmap ->
                canvas?.drawBitmap(bitmap, waterMarkView.x, waterMarkView.y, null)
            }

            // A fixed badge is inflated, measured within 270x63 and drawn 40 px from the right and
            // bottom of the rotated area on every frame.
            val xm = 40
            val ym = 40
            val watermarkWidth = 270
            val watermarkHeight = 63
            val view = LayoutInflater.from(context).inflate(R.layout.water_mark_view, null)
            val bitmap = Bitmap.createBitmap(watermarkWidth, watermarkHeight, Bitmap.Config.ARGB_8888)
            val watermarkCanvas = Canvas(bitmap)
            view.measure(
                MeasureSpec.makeMeasureSpec(watermarkWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(watermarkHeight, MeasureSpec.AT_MOST)
            )

            // 获取实际测量的宽度和高度
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight

            // 重新布局视图
            view.layout(0, 0, measuredWidth, measuredHeight)
            view.draw(watermarkCanvas)

            // 计算右下角的坐标
            val watermarkX = (if(orientation == WaterMarkOrientation.PORTRAIT) width else height) - measuredWidth - xm // 右边距40
            val watermarkY = (if(orientation == WaterMarkOrientation.PORTRAIT) height else width)- measuredHeight - ym // 下边距40

            // 将水印绘制到指定位置
            canvas?.drawBitmap(bitmap, watermarkX.toFloat(), watermarkY.toFloat(), null)


            // 需要时延迟重绘水印视图
            if (needsRedraw) {
                // While needsRedraw is set, each frame schedules another frame 100 ms later.
                postDelayed({invalidate()}, 100)
            }

        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Placement is retried on every layout pass until placeWaterMark succeeds.
        if (needsLayout) {
            if (placeWaterMark()) {
                needsLayout = false
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A resize triggers re-placement only when an obstacle or a bottom inset constrains the
        // region.
        if (waterMarkView != null && (bottomObstacle != null || bottomInset > 0) && (w != oldw || h != oldh)) {
            needsLayout = true
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets the touch reach views below.
        if (!touchHandleEnabled || waterMarkView == null || event == null) return false

        var x = event.x
        var y = event.y

        // 限制触摸范围
        if (x < 0) x = 10f
        // Keeps the position at least 10 px inside each edge; a negative x becomes 10.
        if (x > width - 10) x = width - 10f
        if (y < 0) y = 10f
        if (y > height - 10) y = height - 10f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point itself is left unclamped.
                touchDownX = event.x
                touchDownY = event.y
                // Inverse of the onDraw rotation, so the hit-test uses item coordinates;
                // LANDSCAPE_RIGHT with height 1920 maps touch (300, 1500) to (420, 300).
                val (realX, realY) = when (orientation) {
                    WaterMarkOrientation.LANDSCAPE_RIGHT -> Pair(height - touchDownY, touchDownX)
                    WaterMarkOrientation.LANDSCAPE_LEFT -> Pair(touchDownY, width - touchDownX)
                    else -> Pair(touchDownX, touchDownY)
                }

                touchOnWaterMark = waterMarkView?.let { waterMark ->
                    realX >= waterMark.x && realX <= waterMark.x + waterMark.width &&
                            realY >= waterMark.y && realY <= waterMark.y + waterMark.height
                } ?: false
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves within the slop are not consumed, and lastTouchX and lastTouchY are then
                // not updated.
                if (abs(x - touchDownX) < touchSlop.value &&
                    abs(y - touchDownY) < touchSlop.value) return false

                dragged = true

                if (touchOnWaterMark) {
                    val result = Pair(x - lastTouchX, y - lastTouchY)
                    val (deltaX, deltaY) = when (orientation) {
                        // Screen deltas are rotated the same way as the down point;
                        // LANDSCAPE_RIGHT turns (dx, dy) into (-dy, dx).
                        WaterMarkOrientation.LANDSCAPE_RIGHT -> Pair(-result.second, result.first)
                        WaterMarkOrientation.LANDSCAPE_LEFT -> Pair(result.second, -result.first)
                        else -> result
                    }

                    waterMarkView?.let { waterMark ->
                        waterMark.moved = true
                        waterMark.x += deltaX
                        waterMark.y += deltaY
                        waterMark.update()
                    }

                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap means the press landed on the item and did not move past the slop.
                if (touchOnWaterMark && !dragged) {
                    waterMarkView?.let { view ->
                        onWaterMarkViewClickListener?.invoke(view.view)
                    }
                }
                // Touch state is reset for the next gesture.
                dragged = false
                touchOnWaterMark = false
            }

            else -> return false
        }

        // Clamped coordinates are stored as the reference for the next drag delta.
        lastTouchX = x
        lastTouchY = y

        return true
    }

    fun setOnTouchHandleEnable(enable: Boolean){
        touchHandleEnabled = enable
    }

    fun setOnOrientationChangedDrawListener(listener: () -> Unit) {
        onOrientationChangedDrawListener = listener
    }

    fun setOnOrientationChangedListener(listener: (WaterMarkOrientation) -> Unit) {
        onOrientationChangedListener = listener
    }

    fun setOnWaterMarkViewClickListener(listener: (View) -> Unit) {
        onWaterMarkViewClickListener = listener
    }

    /**
     * Set by a size change or a new obstacle and cleared once placement succeeds in onLayout.
     */
    var needsLayout = false

    /**
     * Changing the inset does not set needsLayout; a later placeWaterMark call uses it.
     */
    var bottomInset = 0
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var bottomObstacle: View? = null
        set(value) {
            val old = field
            // Assigning the same view again keeps its current listener.
            if (old == value) return

            // 清理旧的监听器
            obstacleLayoutListener?.let { listener ->
                old?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                obstacleLayoutListener = null
            }

            field = value

            if (waterMarkView != null) {
                needsLayout = true
            }

            if (value != null) {
                // A new obstacle gets a global layout listener; clearing it requests a layout and
                // a redraw at once.
                val listener = ObstacleLayoutListener(this, value)
                obstacleLayoutListener = listener
                value.viewTreeObserver.addOnGlobalLayoutListener(listener)
            } else {
                requestLayout()
                invalidate()
            }
        }

    internal var onOrientationChangedListener: ((WaterMarkOrientation) -> Unit)? = null

    internal var onOrientationChangedDrawListener: (() -> Unit)? = null

    private var needsRedraw = false
    var degrees = 0f
    private var touchHandleEnabled = true

    /**
     * Read lazily on the first move.
     */
    private val touchSlop: Lazy<Int>
    /**
     * -1 marks no saved position for updateForVisibleBottom.
     */
    var savedX = -1f
    var savedY = -1f
    /**
     * Lower limit for the local visible bottom in updateForVisibleBottom.
     */
    private val minVisibleBottom: Lazy<Int>

    /**
     * Drives the canvas rotation, the width and height swap in placement and the touch mapping.
     */
    var orientation = WaterMarkOrientation.PORTRAIT
    var autoPosition = true
    private var orientationTracker: OrientationTracker

    private var obstacleLayoutListener: ObstacleLayoutListener? = null

    init {
        touchSlop = lazy(TouchSlopProvider(context))

        minVisibleBottom = lazy(MinVisibleBottomProvider(context))

        orientationTracker = OrientationTracker(context, this)
        // The tracker is enabled only if it reports that it can detect orientation.
        if (orientationTracker.canDetectOrientation()) {
            orientationTracker.enable()
        }
    }
}
