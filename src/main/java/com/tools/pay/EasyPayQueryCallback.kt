/*
 * Resumes a waiting coroutine with the EasyPayData parsed from an OkHttp response body, with null
 * standing for failure of the call, an empty body or a parse error.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class EasyPayQueryCallback(private val continuation: CancellableContinuation<EasyPayData?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var payData: EasyPayData? = null
        val body = response.bodyTextOrEmpty()
        if (body.isNotEmpty()) {
            try {
                val baseResponse: BaseResponse<EasyPayData>? =
                    GSON.fromJson(body, EasyPayResponseType().type)
                // A missing or mistyped result field yields null instead of throwing.
                payData = baseResponse?.result as? EasyPayData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skips resuming once the continuation is cancelled or already done.
        if (continuation.isActive) {
            continuation.resume(payData)
        }
    }

    /**
     * Gives Gson the full type BaseResponse<EasyPayData>.
     */
    private class EasyPayResponseType : TypeToken<BaseResponse<EasyPayData>>()
}
