package app.media

import android.graphics.drawable.Drawable
import app.image.ImageTargetBase
import app.coroutine.h_2

/**
 * An image target that adapts a callback-style image load
 * into a suspension point for a Kotlin Coroutine.
 *
 * This class stores the coroutine continuation and resumes it when the image load
 * completes (success or failure).
 */
class ContinuationImageTarget(
    // The continuation that will be resumed when the request is complete.
    val continuation: h_2<Any>
) : ImageTargetBase<Any>() {

    /**
     * Called when the image has loaded successfully.
     * Resumes the coroutine with the loaded resource.
     */
    override fun onResourceReady(resource: Any) {
        // Resumes with the resource typed as Any, so the caller must cast it.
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
     * Called when the resource is cleared. Forwards to the continuation with a null argument.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        // Unlike the other two callbacks, this one goes through n with null rather than
        // resumeWith.
        continuation.n(null)
    }
}
