/*
 * Runs a repeating horizontal shake on a view inside a coroutine and keeps the running animator in
 * a shared field so that cancelShake can stop it from outside the loop.
 */
package ui.anim

import android.animation.ObjectAnimator
import android.view.View
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

object ShakeAnimationHelper {
    @JvmField
    var shakeAnimator: ObjectAnimator? = null

    /**
     * Stops the shake in progress and clears the field; it does not end the playShake loop, which
     * runs until its own coroutine is cancelled.
     */
    fun cancelShake() {
        shakeAnimator?.cancel()
        shakeAnimator = null
    }

    // Shakes the view every 2.5 seconds until the coroutine is cancelled.
    suspend fun playShake(view: View?) {
        val target = view ?: return
        while (true) {
            // Throws CancellationException once the coroutine is cancelled, so no new shake starts
            // after cancellation.
            coroutineContext.ensureActive()
            // Keyframe offsets in pixels for translationX; the shake starts and ends at 0 so the
            // view returns to its resting place.
            val translationX =
                listOf(
                    0f,
                    16f,
                    -16f,
                    -12f,
                    12f,
                    -8f,
                    0f
                ).toFloatArray()
            val animator = ObjectAnimator.ofFloat(target, "translationX", *translationX).apply {
                duration = 1200
            }
            shakeAnimator = animator
            animator.start()
            // The 1200 ms shake plus about 1300 ms of rest makes up each 2.5 s cycle, so
            // animations never overlap.
            delay(2500)
        }
    }
}
