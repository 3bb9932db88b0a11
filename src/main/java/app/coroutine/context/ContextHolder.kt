package app.coroutine.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A scope that lives as long as the app, for work no page may cancel. */
object ContextHolder {
    val scope = CoroutineScope(SupervisorJob())
}
