/*
 * Catches an uncaught exception in a coroutine that has this element in its context, and passes it
 * on as an error resource.
 */
package app.media

import app.util.DeviceUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Hands a request's failure to [callback] as a [Resource.ResourceError]. */
class ResponseErrorHandler(private val callback: (Resource<Any?>) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The callback gets the exception only after DeviceUtils.wrapNetworkError has wrapped it.
        callback(Resource.ResourceError(DeviceUtils.wrapNetworkError(exception)))
    }
}
