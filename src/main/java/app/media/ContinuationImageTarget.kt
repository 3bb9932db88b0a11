package app.media

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation

/**
 * An image target that adapts a callback-style image load
 * into a suspension point for a Kotlin Coroutine.
 *
 * This class stores the coroutine continuation and resumes it when the image load
 * completes (success or failure).
 */
class ContinuationImageTarget<T : Any>(
    // The continuation that will be resumed when the request is complete.
    val continuation: CancellableContinuation<T?>
) : CustomTarget<T>() {
    /**
     * Called when the image has loaded successfully.
     * Resumes the coroutine with the loaded resource.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        continuation.resumeWith(Result.success(resource))
    }

    /**
     * Called when the load fails. Resumes the coroutine with a "Load failed" exception.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // errorDrawable is dropped, and the failure carries only the "Load failed" message.
        continuation.resumeWith(Result.failure(RuntimeException("Load failed")))
    }

    /**
     * Called when the resource is cleared. Cancels a load still waiting; after a result this does
     * nothing.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        continuation.cancel(null)
    }
}
