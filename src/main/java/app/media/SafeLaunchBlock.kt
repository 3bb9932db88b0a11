package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: (suspend (Throwable) -> Unit)? = null,
    complete: (suspend () -> Unit)? = null,
) = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("CoroutineKtx", "Zoo-launchSafe-Error: ${e.message}")
        error?.invoke(e)
    } finally {
        // Runs after success, a handled error, or cancellation.
        complete?.invoke()
    }
}
