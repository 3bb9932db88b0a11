/*
 * Builds the OkHttpClient used for most payment calls. It sets 20-second connect, read and write
 * timeouts, retries on connection failure, and allows both modern TLS and plain HTTP.
 * RegisterInterceptor is added before ParamsInterceptor, and logging is appended last when
 * enabled.
 */
package com.tools.pay.net

import com.tools.pay.LoggingInterceptor
import com.tools.pay.ParamsInterceptor
import com.tools.pay.PaySdk
import com.tools.pay.RegisterInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * 创建统一 config 配置的 OkHttpClient。
 * timeout 长的
 */
internal object LongTimeoutClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val tlsSpec = ConnectionSpec.MODERN_TLS

        // The cleartext spec lets http URLs through alongside the TLS spec.
        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
            .build()

        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tlsSpec, cleartextSpec))
            .addInterceptor(RegisterInterceptor())
            .addInterceptor(ParamsInterceptor())
            .apply {
                // logEnable is read once, when the client is built. Request creates the client
                // lazily on first use, so a later change of the flag has no effect.
                if (PaySdk.payConfig.logEnable) {
                    addInterceptor(LoggingInterceptor())
                }
            }
            .build()
    }
}
