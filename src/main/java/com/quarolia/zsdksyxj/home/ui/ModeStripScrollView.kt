package com.quarolia.zsdksyxj.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import kotlin.math.abs

/**
 * HorizontalScrollView variant that consumes all touches and reports a horizontal
 * swipe (horizontal finger move of at least the paging touch slop and larger than the
 * vertical move) through [onSwipeAdjacent] when the finger is released. A tap or a
 * mostly-vertical drag reports nothing.
 */
class ModeStripScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs, android.R.attr.horizontalScrollViewStyle) {
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var dragging = false
    /**
     * A drag starts once the move passes touchSlop; the swipe on release must pass
     * pagingTouchSlop.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val pagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop

    /** Dispatched direction: +1 for a right-to-left swipe (left-to-right in RTL layouts), -1 otherwise. */
    var onSwipeAdjacent: ((direction: Int) -> Unit)? = null

    private fun dispatchSwipe(x: Float, y: Float) {
        val dx = x - touchDownX
        val dy = y - touchDownY
        // Both tests must hold, so an exactly diagonal move (|dx| == |dy|) is not a swipe.
        val xDominant = abs(dx) >= pagingTouchSlop && abs(dx) > abs(dy)
        if (xDominant) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // Example in LTR: down at x=200, up at x=120 gives dx=-80 and direction +1; the same
            // move in RTL gives -1.
            val direction = if (if (rtl) dx > 0 else dx < 0) 1 else -1
            onSwipeAdjacent?.invoke(direction)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - touchDownX
                val dy = ev.y - touchDownY
                // Start a horizontal drag once it passes the touch slop and outweighs the
                // vertical move, and keep the parent from intercepting the rest of the gesture.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    // Returning true sends the rest of the gesture to onTouchEvent, which sees
                    // dragging set and reports on release.
                    return true
                }
            }
        }
        return false
    }

    // Always consume the stream; only a swipe reported on release does anything, a tap is a no-op.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // super.onTouchEvent is never called, so a finger drag does not scroll the strip.
        when {
            dragging -> {
                if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // CANCEL is reported like UP, using the coordinates it carries.
                    dispatchSwipe(ev.x, ev.y)
                    dragging = false
                }
            }
            ev.actionMasked == MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }
            ev.actionMasked == MotionEvent.ACTION_UP -> dispatchSwipe(ev.x, ev.y)
        }
        return true
    }
}
