/*
 * Resumes the suspended Huawei purchase verification with the parsed BaseResponse. A network
 * error, a non-2xx status or a parse failure resumes with null, which verifyHuawei treats as
 * failure.
 */
package com.tools.pay.net

import com.tools.pay.BaseResponseCallback
import com.tools.pay.GSON
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class HuaweiVerifyCallback(
    private val continuation: CancellableContinuation<BaseResponse<*>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }
    override fun onResponse(call: Call, response: Response) {
        // On success, string() consumes and closes the body. On any other status the response is
        // closed without reading.
        val parsed = if (response.isSuccessful) {
            val json = response.body?.string().orEmpty()
            try {
                GSON.fromJson<BaseResponse<*>>(json, BaseResponseCallback.BaseResponseTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            response.close()
            null
        }
        if (continuation.isActive) continuation.resume(parsed)
    }
}
