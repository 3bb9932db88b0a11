/*
 * Resumes a waiting coroutine with the StrategyResult parsed from an OkHttp reply, or with null.
 * Any non-empty body is parsed whatever the HTTP status. A network failure, an empty body, a parse
 * error or a result that is not a StrategyResult all give null. Failures and parse errors print
 * their stack trace.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class StrategyCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }

    override fun onResponse(call: Call, response: Response) {
        val responseContent = response.bodyTextOrEmpty()
        var requestResult: StrategyResult? = null
        if (responseContent.isNotEmpty()) {
            try {
                val commonResponse = GSON.fromJson<BaseResponse<StrategyResult>>(
                    responseContent,
                    StrategyResultToken().type
                )

                // The is-check also rejects a null result, which Gson leaves when the field is
                // absent.
                if (commonResponse?.result is StrategyResult) {
                    requestResult = commonResponse.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Resuming is skipped if the coroutine was cancelled meanwhile.
        if (continuation.isActive) continuation.resumeWith(Result.success(requestResult))
    }

    class StrategyResultToken: TypeToken<BaseResponse<StrategyResult>>()
}
