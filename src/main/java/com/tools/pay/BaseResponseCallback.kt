/*
 * Bridges an OkHttp callback to a suspended coroutine. It resumes the waiting continuation with
 * the parsed BaseResponse, or with null on network failure, a non-2xx status or unparsable JSON,
 * so the caller only checks for null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class BaseResponseCallback(
    private val continuation: CancellableContinuation<BaseResponse<Any>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Skips resuming when the coroutine is no longer active, e.g. cancelled.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var responseBase: BaseResponse<Any>? = null

        if (response.isSuccessful) {
            try {
                val responseBody = response.body?.string()
                val jsonString = responseBody ?: ""
                // The TypeToken subclass keeps BaseResponse<Any> as the generic type for Gson.
                responseBase = GSON.fromJson(jsonString, BaseResponseTypeToken().getType())
            } catch (e: Exception) {
                // JSON 解析失败时，打印异常
                e.printStackTrace()
            }
        }
        // Closed on both paths, successful or not, before resuming.
        response.close()

        if (continuation.isActive) {
            continuation.resume(responseBase)
        }
    }

    class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()
}
