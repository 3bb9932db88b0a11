/*
 * Coroutine exception handler that passes any uncaught exception from a coroutine running with it
 * in its context to the LoadingDialog's errorCallback; when that callback is null, nothing
 * happens.
 */
package app.subscribe.ui2

import app.subscribe.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(
    private val handler: LoadingDialog
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        this@CoroutineErrorHandler.handler.errorCallback?.invoke(exception)
    }

}
