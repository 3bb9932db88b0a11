/*
 * Turns an OkHttp reply into a BaseResponse and resumes a waiting coroutine with it. Network
 * failures, non-2xx statuses and unparsable bodies all resume with null, so the caller only needs
 * a null check.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class BindResponseCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }

    override fun onResponse(call: Call, response: Response) {
        var requestResult: BaseResponse<*>? = null
        if (response.isSuccessful) {
            try {
                val responseContent = response.body?.string()
                requestResult = GSON.fromJson(
                    responseContent ?: "",
                    BindResponseToken().type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The response is closed before resuming. Resuming is skipped once the continuation has
        // been cancelled or completed.
        response.close()
        if (continuation.isActive) continuation.resumeWith(Result.success(requestResult))
    }

    class BindResponseToken: TypeToken<BaseResponse<Any>>()
}
