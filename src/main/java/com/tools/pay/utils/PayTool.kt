/*
 * Holds a cached IP-blacklist flag and fills it with a GET request whose OkHttp enqueue callback
 * is bridged into a coroutine. checkIp runs the check in the background and reports through a
 * callback, while checkIpSync suspends until it has an answer. Both reuse the cached value unless
 * forced. A timeout stores null, so the next call queries again.
 */
package com.tools.pay.utils

import com.tools.pay.PayStorage
import com.tools.pay.StrategyCallback
import com.tools.pay.UserRepository
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 支付工具类
 * @networkDependency com.tools.pay.net.Request
 * @threadingModel 协程异步执行
 * @memoryLifecycle 静态持有 isIpBlack 状态
 */
object PayTool {
    
    /** IP是否在黑名单中 */
    var isIpBlack: Boolean? = null
        private set

    /**
     * 检查IP并在有结果时回调
     * @param force 是否强制重新检查
     * @param callback IP状态回调
     * @threading 异步，超时后结果为 null
     */
    fun checkIp(force: Boolean = false, timeout: Long = 1500, callback:((isIpBlack:Boolean?)->Unit)? = null) {
        // With a cached answer, the callback runs at once on the caller's thread.
        if (!force && isIpBlack != null) {
            callback?.invoke(isIpBlack)
            return
        }
        UserRepository.scope.launch {
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
            // The callback runs inside UserRepository.scope, on that scope's dispatcher, and can
            // receive null.
            callback?.invoke(isIpBlack)
        }
    }
    fun isNewUser(): Boolean {
        return PayStorage.isNewUser
    }
    suspend fun queryIpBlack(): Boolean? {
        val res = suspendCancellableCoroutine<Any?> { continuation->
            val request = okhttp3.Request.Builder()
                .url("https://service.example/api/v1/client/strategy/ip/belong/black/area")
                .get().build()
            // StrategyCallback is handed the continuation, so this call resumes with whatever
            // value it delivers.
            Request.client.newCall(request).enqueue(StrategyCallback(continuation))
        } as StrategyResult?
        return res?.isBlack()
    }

    /**
     * 同步检查IP
     * @param force 是否强制重新检查
     * @return 是否为黑名单IP，未知时为 null
     */
    suspend fun checkIpSync(force: Boolean = false, timeout: Long = 1500): Boolean? {
        if (force || isIpBlack == null) {
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
        }
        return isIpBlack
    }
}
