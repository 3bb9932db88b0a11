package app.pay.handlers

import app.pay.sku.SubscriptionHelper
import kotlin.jvm.internal.Ref

/**
 * 订阅状态加载器
 */
suspend fun loadSubscribeState(onSubscribeRef: Ref.BooleanRef) {
    // The result goes into a shared ref so listeners holding it see it later.
    onSubscribeRef.element = SubscriptionHelper.isOnSubscribe()
}
