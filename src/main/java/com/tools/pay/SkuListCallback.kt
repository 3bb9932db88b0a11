/*
 * Resumes a suspended coroutine with only the result list of a BaseResponse of Sku items. It
 * resumes with null when the request fails, the body is empty or unparseable, or the result is not
 * a list.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class SkuListCallback(
    private val block: CancellableContinuation<Any?>
) : okhttp3.Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (block.isActive) {
            block.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val content = response.bodyTextOrEmpty()
        var result: Any? = null
        // Empty content skips Gson entirely, leaving result null.
        if (content.isNotEmpty()) {
            try {
                val resp = GSON.fromJson<BaseResponse<List<Sku>>>(content, object : TypeToken<BaseResponse<List<Sku>>>() {}.type)
                // The is List check also rejects a null result, since null is not an instance of
                // List.
                if (resp != null && resp.result is List<*>) {
                    result = resp.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skips the resume when the continuation was cancelled or already completed.
        if (block.isActive) {
            block.resume(result)
        }
    }
}
