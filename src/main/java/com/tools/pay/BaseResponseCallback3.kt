/*
 * Bridges an OkHttp callback to a suspended coroutine, resuming it with a parsed BaseResponse, or
 * with null on network failure, non-success status or an unparsable body.
 */
package com.tools.pay

import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseCallback3(private val continuation: CancellableContinuation<BaseResponse<*>?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Only a continuation that is still active is resumed; a cancelled one is left alone.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: BaseResponse<*>? = null
        if (response.isSuccessful) {
            try {
                val body = response.body?.string()
                result = GSON.fromJson(body ?: "", BaseResponseCallback.BaseResponseTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The body is closed whether or not parsing ran.
        response.body?.close()
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
