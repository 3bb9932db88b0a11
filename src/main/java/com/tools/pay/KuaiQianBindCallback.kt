/*
 * Connects an asynchronous OkHttp call to a suspended coroutine. Whether the call fails or a
 * response arrives, the continuation is resumed at most once, with either a parsed bind result or
 * null. Network errors, non-success statuses, empty bodies, parse errors and a result field that
 * is not a KuaiQianBindResult all give null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.KuaiQianBindResult
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class KuaiQianBindCallback(private val continuation: CancellableContinuation<KuaiQianBindResult?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The use block closes the response. A non-2xx status yields an empty string, so no
        // parsing is attempted.
        val text = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: KuaiQianBindResult? = null
        if (text.isNotEmpty()) {
            try {
                val parsed: BaseResponse<KuaiQianBindResult>? = GSON.fromJson(text, KuaiQianBindResponseType().type)
                if (parsed?.result is KuaiQianBindResult) {
                    result = parsed.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The isActive check skips resuming when the coroutine was cancelled while the call was in
        // flight.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    private class KuaiQianBindResponseType : TypeToken<BaseResponse<KuaiQianBindResult>>()
}
