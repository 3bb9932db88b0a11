/*
 * Launches block, logging and passing any Exception to onError, while cancellation is rethrown so
 * the coroutine still stops; onFinally runs on every exit.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import logging.Logger

fun CoroutineScope.simpleLaunch(
    onError: (suspend (Throwable) -> Unit)? = null,
    onFinally: (suspend () -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
) = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("CoroutineKtx", "Zoo-launchSafe-Error: ${e.message}")
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
