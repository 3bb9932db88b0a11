/*
 * Suspending function object that writes PaySdk's current subscription flag into the shared
 * BooleanRef, so any code holding the same ref reads it afterward.
 */
package app.pay.handlers

import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 订阅状态加载器
 */
class SubscribeStateLoader(private val onSubscribeRef: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSubscribeRef.element = PaySdk.isOnSubscribe()
    }
}
