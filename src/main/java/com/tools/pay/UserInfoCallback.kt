/*
 * Adapts an OkHttp callback to a suspended coroutine waiting for the user profile. The
 * continuation receives a User taken from the BaseResponse wrapper, or null on a network failure,
 * a non-success status, an empty body, invalid JSON or a missing result. It is resumed only while
 * still active.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class UserInfoCallback(private  val continuation: CancellableContinuation<User?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: User? = null
        val text = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        if (text.isNotEmpty()) {
            try {
                val parsed: BaseResponse<User>? =
                    GSON.fromJson(text, UserInfoResponseType().type)
                if (parsed?.result is User) {
                    result = parsed.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
    /**
     * Subclassing TypeToken keeps the generic type BaseResponse<User> available at runtime, so
     * Gson can build the nested User.
     */
    private class UserInfoResponseType : TypeToken<BaseResponse<User>>()


}
