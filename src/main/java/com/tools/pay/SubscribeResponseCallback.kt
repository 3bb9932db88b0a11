/*
 * Resumes a suspended coroutine with the result of an OkHttp call. It resumes with null on a
 * network failure, a non-success status or a parse error. Otherwise it resumes with the body
 * parsed by GSON as BaseResponse<Boolean>. Resuming happens only while the continuation is still
 * active, so a cancelled caller is left alone.
 */
package com.tools.pay

import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class SubscribeResponseCallback(private val continuation: CancellableContinuation<BaseResponse<Boolean>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: BaseResponse<Boolean>? = null
        if (response.isSuccessful) {
            val responseBody = response.body?.string()
            try {
                val type = SubscribeResponseType().type
                result = GSON.fromJson(responseBody ?: "", type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            response.close()
        }
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
