package flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger

object FlowUtils {
    /** [flow], ending quietly (logged) instead of throwing when it fails. */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.catch { Logger.e("FlowUtils", it.toString()) }
}
