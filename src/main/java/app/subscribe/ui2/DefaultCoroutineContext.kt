package app.subscribe.ui2

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs a failure of the coroutine it is part of instead of letting it crash the app. */
class DefaultCoroutineContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e("DefaultCoroutineContext", exception.toString())
    }
}
