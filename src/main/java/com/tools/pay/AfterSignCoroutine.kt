package com.tools.pay

import kotlinx.coroutines.CoroutineScope

/** After a WeChat sign flow that nobody waits for, the user is fetched again. */
internal class AfterSignCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaySdk.queryUser()
    }
}
