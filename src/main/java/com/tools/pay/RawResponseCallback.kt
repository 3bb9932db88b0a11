/*
 * Resumes a suspended coroutine with the OkHttp result parsed as a whole BaseResponse. It resumes
 * with null on network failure, a non-success status, an empty body or a parse error.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class RawResponseCallback(
    private val block: CancellableContinuation<Any?>
) : okhttp3.Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (block.isActive) {
            block.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: Any? = null
        try {
            // use closes the response on every path; a non-success status gives null, which
            // orEmpty and Gson turn into a null result.
            val content = response.use { if (it.isSuccessful) it.body?.string() else null }
            result = GSON.fromJson<BaseResponse<Any>>(content.orEmpty(), object : TypeToken<BaseResponse<Any>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (block.isActive) {
            block.resume(result)
        }
    }
}
