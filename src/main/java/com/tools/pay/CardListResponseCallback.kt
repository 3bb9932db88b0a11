/*
 * Same continuation bridge as BaseResponseCallback, but for bound cards. It parses the body as
 * BaseResponse<List<KuaiQianCard>> and resumes with only its result. The result is null on network
 * failure, an empty body, bad JSON or a missing result field.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.KuaiQianCard
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class CardListResponseCallback(
    private val continuation: CancellableContinuation<List<KuaiQianCard>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Prints the error, then resumes with null if the coroutine still waits.
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val responseBody = response.bodyTextOrEmpty()

        // 解析成数据类
        var responseBase: BaseResponse<List<KuaiQianCard>>? = null
        // The body is parsed whatever the HTTP status; only an empty body skips parsing.
        if (responseBody.isNotEmpty()) {
            try {
                responseBase = GSON.fromJson(responseBody, CardListTypeToken().getType())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(responseBase?.result as? List<KuaiQianCard>)
        }
    }

    /**
     * Keeps the nested generic type BaseResponse<List<KuaiQianCard>> at runtime for Gson.
     */
    class CardListTypeToken : TypeToken<BaseResponse<List<KuaiQianCard>>>()
}
