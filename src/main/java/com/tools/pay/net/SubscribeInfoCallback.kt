/*
 * Resumes the suspended subscription-info request with the SubscribeInfo found in the reply's
 * result field. A network error, a non-2xx status, an empty body, a parse exception or a result of
 * another type all resume with null, which getSubscribeInfo returns as is.
 */
package com.tools.pay.net

import com.tools.pay.GSON
import com.tools.pay.entity.SubscribeInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SubscribeInfoCallback(
    private val continuation: CancellableContinuation<SubscribeInfo?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response whatever the status. Non-2xx replies become an empty string so
        // parsing is skipped.
        val json = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }

        val subscribeInfo = try {
            if (json.isNotEmpty()) {
                val parsed = GSON.fromJson<BaseResponse<*>>(
                    json,
                    SubscribeInfoResponseType().type
                )
                // The safe cast gives null when result is missing or of another type.
                parsed?.result as? SubscribeInfo
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The coroutine is resumed only if still active, so a cancelled request is left untouched.
        if (continuation.isActive) continuation.resume(subscribeInfo)
    }
}
