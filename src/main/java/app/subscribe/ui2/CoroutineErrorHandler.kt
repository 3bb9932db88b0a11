package app.subscribe.ui2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(
    private val handler: LoadingDialog
) : m9.a0_2,
    AbstractCoroutineContextElement(m9.a0_2.a_2.a) {

    /**
     * Hands each exception to handler.errorCallback; when no callback is set, nothing happens.
     */
    override fun N(context: CoroutineContext, exception: Throwable) {
        this@CoroutineErrorHandler.handler.errorCallback?.invoke(exception)
    }

}
