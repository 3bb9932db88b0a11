/*
 * Parses the HTTP reply to the Alipay authorization-parameter request into an AlipayAuthInfo and
 * resumes the waiting coroutine with it. A network failure, an empty body, a parse exception or a
 * result of another type each resume it with null. The caller therefore sees one nullable outcome.
 */
package com.tools.pay.net

import com.tools.pay.GSON
import com.tools.pay.bodyTextOrEmpty
import com.tools.pay.entity.AlipayAuthInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AlipayAuthCallback(
    private val continuation: CancellableContinuation<AlipayAuthInfo?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.bodyTextOrEmpty()

        val authInfo = try {
            // An empty body text skips Gson entirely and yields null.
            if (json.isNotEmpty()) {
                val parsed = GSON.fromJson<BaseResponse<*>>(
                    json,
                    AlipayAuthResponseType().type
                )
                // The type token decides what result is deserialized into. The safe cast gives
                // null instead of throwing when result is absent or of another type.
                parsed?.result as? AlipayAuthInfo
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The coroutine is resumed only while it is still active, so a cancelled or completed
        // caller is left alone.
        if (continuation.isActive) continuation.resume(authInfo)
    }
}
