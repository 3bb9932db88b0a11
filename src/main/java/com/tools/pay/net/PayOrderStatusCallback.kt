/*
 * Resumes the suspended order-status query with the PayOrderStatus carried in the reply's result
 * field. A transport failure, a non-2xx status, an empty body, a parse exception or a result of
 * another type each resume the coroutine with null.
 */
package com.tools.pay.net

import com.tools.pay.GSON
import com.tools.pay.entity.PayOrderStatus
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PayOrderStatusCallback(
    private val continuation: CancellableContinuation<PayOrderStatus?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path. A non-2xx reply turns into an empty string, so no
        // parsing is attempted.
        val json = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }

        val orderStatus = try {
            if (json.isNotEmpty()) {
                val parsed = GSON.fromJson<BaseResponse<*>>(
                    json,
                    PayOrderStatusResponseType().type
                )
                // The safe cast yields null if result is absent or holds another type.
                parsed?.result as? PayOrderStatus
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The resume happens only while active, so a cancelled query is not resumed.
        if (continuation.isActive) continuation.resume(orderStatus)
    }
}
