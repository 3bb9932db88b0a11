/*
 * Dispatches by mode: modes 0 and 1 pass target and argument to static helpers, and every other
 * mode feeds a MotionEvent into the swipe state of a GLCameraView's gesture handler. That state
 * lasts across calls: a down event records time and x, a move updates direction and distance, and
 * an up starts the settling scroll and clears downX, so a swipe only takes effect when events
 * arrive in that order.
 */
package androidx.camera.core.imagecapture

import android.view.MotionEvent
import androidx.camera.core.ImageProxy
import androidx.camera.video.internal.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.melody.opengl.camerax.GLCameraView

// Runs one of several deferred actions, chosen by mode.
class p_2(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {
    
    override fun run() {
        when (mode) {
            0 -> TakePictureRequest.c(target as TakePictureRequest, argument as ImageProxy)
            1 -> AudioSource.f(target as AudioSource, argument as CallbackToFutureAdapter.Completer<Void>)
            else -> {
                val view = target as GLCameraView
                val event = argument as MotionEvent
                val easeGestureDetector = view.gestureHandler
                val scroller = easeGestureDetector.swipeController
                // Tracks a horizontal swipe; on release it settles to the next page or back.
                if (!scroller.isSettling) {
                    // Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and
                    // ACTION_MOVE; any other action, such as cancel, leaves the state as it is.
                    val action = event.action
                    when (action) {
                        0 -> {
                            scroller.downTime = System.currentTimeMillis()
                            scroller.downX = event.x.toInt()
                        }
                        1 -> {
                            // An up event with no prior down (downX is -1) or with zero distance
                            // starts nothing, and distance still holds the value from the last
                            // move.
                            if (scroller.downX != -1 && scroller.distance != 0) {
                                scroller.isSettling = true
                                scroller.downX = -1
                                val currentTime = System.currentTimeMillis()
                                val scrollDuration = currentTime - scroller.downTime
                                val viewWidth = scroller.viewWidth
                                // With viewWidth 1000, a 150 ms swipe of 60 px eases because it is
                                // a fast flick, and so does any swipe longer than 250 px; a slow
                                // 100 px swipe goes back.
                                val shouldEase = (scrollDuration < 200 && scroller.distance > 50) || 
                                                 (scroller.distance > viewWidth / 4)
                                val scrollerInternal = scroller.settleScroller
                                if (shouldEase) {
                                    scrollerInternal.startScroll(scroller.distance, 0, 
                                        viewWidth - scroller.distance, 0, 
                                        (1 - scroller.distance / viewWidth) * 100)
                                } else {
                                    // Scrolls back to 0 over distance * 100 / viewWidth ms, so 100
                                    // px of a 1000 px view takes 10 ms.
                                    scrollerInternal.startScroll(scroller.distance, 0, 
                                        -scroller.distance, 0, 
                                        scroller.distance * 100 / viewWidth)
                                }
                                scroller.willSwitch = shouldEase
                            }
                        }
                        2 -> {
                            if (scroller.downX != -1) {
                                val x = event.x.toInt()
                                // Direction is 1 for rightward movement and -1 for leftward or no
                                // movement, while distance keeps only the size of the move.
                                scroller.direction = if (x > scroller.downX) 1 else -1
                                scroller.distance = Math.abs(x - scroller.downX)
                            }
                        }
                    }
                }
            }
        }
    }
}
