/*
 * Runs a suspend block with a given coroutine as its continuation and returns its result or
 * COROUTINE_SUSPENDED.
 */
package app.coroutine2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scopes.ScopeCoroutine
import util.Failure
import util.PayStorage

/**
 * 以 coroutine 作为 completion 直接执行 block；未挂起时立即完成 coroutine 并返回其结果
 */
@Suppress("UNCHECKED_CAST")
fun runSuspendCatching(coroutine: ScopeCoroutine, receiver: ScopeCoroutine, block: Function2<*, *, *>): Any? {
    val result = try {
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown exception becomes a Failure, so it passes through tryComplete like any result.
        Failure(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.tryComplete(result)
    // PENDING means the coroutine has not completed, so the caller is told to suspend.
    if (state === PayStorage.PENDING) return COROUTINE_SUSPENDED
    if (state is Failure) throw state.cause
    return PayStorage.unwrap(state)
}
