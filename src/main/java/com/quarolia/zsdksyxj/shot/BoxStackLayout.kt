package com.quarolia.zsdksyxj.shot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.media.DisplayUtils

/**
 * A small map of the burst in progress: one box per planned shot, in the layout's columns, under a
 * strip when the layout has a header. A box is lit once its shot is taken; currentIndex is the
 * next box to light.
 */
class BoxStackLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var maxBoxes = 10
        private set
    var currentIndex = 0
    private var columns = 1
    private var head = 0
    private val lit = BooleanArray(MAX)
    private val box = DisplayUtils.dpToPx(context, 10f)
    private val gap = DisplayUtils.dpToPx(context, 3f)
    private val strip = DisplayUtils.dpToPx(context, 6f)
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xCCFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(context, 1f).toFloat()
    }

    /** columns: the layout's column count; max: the planned shots; head: the header layout or 0. */
    fun setup(columns: Int, max: Int, head: Int) {
        this.columns = columns.coerceAtLeast(1)
        this.maxBoxes = max.coerceIn(1, MAX)
        this.head = head
        requestLayout()
        invalidate()
    }

    /** Lights the first count boxes. */
    fun setShotCount(count: Int) {
        currentIndex = count.coerceIn(0, maxBoxes)
        for (i in lit.indices) lit[i] = i < currentIndex
        invalidate()
    }

    fun enableBox(index: Int, enabled: Boolean) {
        if (index in lit.indices) lit[index] = enabled
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rows = (maxBoxes + columns - 1) / columns
        val top = if (head != 0) strip + gap else 0
        setMeasuredDimension(columns * (box + gap) + gap, top + rows * (box + gap) + gap)
    }

    override fun onDraw(canvas: Canvas) {
        var top = gap.toFloat()
        if (head != 0) {
            canvas.drawRoundRect(RectF(gap.toFloat(), top, (width - gap).toFloat(), top + strip), 2f, 2f, fill)
            top += strip + gap
        }
        for (i in 0 until maxBoxes) {
            val left = gap + (i % columns) * (box + gap).toFloat()
            val y = top + (i / columns) * (box + gap)
            canvas.drawRoundRect(RectF(left, y, left + box, y + box), 2f, 2f, if (lit[i]) fill else outline)
        }
    }

    companion object {
        private const val MAX = 20

        /** Unlights every box; the next shot lights the first. */
        fun reset(view: BoxStackLayout) = view.setShotCount(0)
    }
}
