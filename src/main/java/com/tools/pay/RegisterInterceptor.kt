/*
 * Makes sure the login call has succeeded before any other API request goes out, and logs in again
 * once when the server reports code 300 with H3015. Requests carrying a Register header skip both
 * steps, so the login request itself is never blocked. Every response body is read fully into a
 * string. It is then either replaced by a resent request or rewrapped into a fresh response.
 */
package com.tools.pay

import com.tools.pay.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class RegisterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val original = chain.request()
        val requestBuilder = original.headers.newBuilder()
        val isRegisterRequest = original.header("Register") != null

        if (!isRegisterRequest
            && !PayStorage.getHasRegister2()
        ) {
            Logger.d("waiting for register.")
            // Double-checked locking: only one thread at a time calls login. Threads that were
            // waiting recheck the flag and skip the call if a previous login succeeded.
            synchronized(this@RegisterInterceptor) {
                if (!PayStorage.getHasRegister2()) {
                    Logger.d("waiting for register. double check")
                    val success = com.tools.pay.net.Request.login()
                    Logger.d("register finish. hasRegister=$success")
                    PayStorage.setHasRegister2(success)
                }
            }
        }

        val response = chain.proceed(original.newBuilder().headers(requestBuilder.build()).build())
        val respBody = response.body
        val bodyStr = respBody?.string() ?: ""
        var retrying = false
        try {
            if (!isRegisterRequest && bodyStr.isNotEmpty()) {
                val payResponse = GSON.fromJson(bodyStr, PayResponse::class.java)
                if (PayStorage.getHasRegister2()) {
                    if (payResponse.message?.code == 300 && payResponse.message?.messageInfo == "H3015") {
                        retrying = true
                        PayStorage.setHasRegister2(false)
                        synchronized(this@RegisterInterceptor) {
                            Logger.d("H3015, register again")
                            val success = com.tools.pay.net.Request.login()
                            PayStorage.setHasRegister2(success)
                        }

                        Logger.d("start original request again")
                        return chain.proceed(original.newBuilder().headers(requestBuilder.build()).build())
                    }
                }
            }
        } catch (e: Exception) {
            // Parse errors on an ordinary response are swallowed and the buffered body is
            // returned. Once a retry has started, errors from the re-login or the resent call
            // propagate.
            if (retrying) throw e
        }
        // Replace the response body since it has already been consumed
        val newBody = bodyStr.toResponseBody(respBody?.contentType())
        return response.newBuilder().body(newBody).build()
    }
}
