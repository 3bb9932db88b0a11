/*
 * Builds the OkHttpClient that Request uses only for logout. It sets 10-second connect, read and
 * write timeouts, retries on connection failure, and allows modern TLS or cleartext. Unlike the
 * long-timeout client, it adds ParamsInterceptor but not RegisterInterceptor.
 */
package com.tools.pay.net

import com.tools.pay.ParamsInterceptor
import com.tools.pay.LoggingInterceptor
import com.tools.pay.PaySdk
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * 创建统一 ShortTimeout 配置的 OkHttpClient。
 * timeout 短的
 */
internal object ShortTimeoutClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val tlsSpec = ConnectionSpec.MODERN_TLS

        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
            .build()

        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tlsSpec, cleartextSpec))
            .addInterceptor(ParamsInterceptor())
            .apply {
                // Logging is decided once at build time, from logEnable's value then.
                if (PaySdk.payConfig.logEnable) {
                    addInterceptor(LoggingInterceptor())
                }
            }
            .build()
    }
}
