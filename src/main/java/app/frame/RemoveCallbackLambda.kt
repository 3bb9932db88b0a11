/*
 * Removes the posted callback from the holder's handler on completion or failure, so a pending
 * post is dropped.
 */
package app.frame

class RemoveCallbackLambda(
    val handlerHolder: ResultListener,
    callback: PostedRunnable
) : (Throwable?) -> Unit {
    val callback: Runnable = callback

    override fun invoke(cause: Throwable?) {
        handlerHolder.handler.removeCallbacks(callback)
    }
}
