package com.tools.pay

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.CommonPayResponseType
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * Hands the whole envelope to onResponse; a failed HTTP status or an empty body gives null there.
 * I/O and parse failures go to onError.
 */
internal abstract class NoneBodyCallback<T>(private val gson: Gson, private val type: TypeToken<*>) : Callback {
    abstract fun onError(e: Exception?)

    abstract fun onResponse(response: BaseResponse<T>?)

    override fun onFailure(call: Call, e: IOException) = onError(e)

    override fun onResponse(call: Call, response: Response) {
        val parsed: BaseResponse<T>? = try {
            gson.fromJson(response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }, type.type)
        } catch (e: Exception) {
            onError(e)
            return
        }
        onResponse(parsed)
    }
}

/** Order envelope of the KuaiQian pay call, message included (H4303 = no bank card). */
internal class PayResponseCallback(private val continuation: CancellableContinuation<BaseResponse<CommonPayReq>?>) :
    NoneBodyCallback<CommonPayReq>(GSON, CommonPayResponseType()) {
    override fun onError(e: Exception?) = continuation.resumeWhenCancelled(null)

    override fun onResponse(response: BaseResponse<CommonPayReq>?) = continuation.resumeWhenCancelled(response)
}

/** Resumes unless the waiting coroutine is already cancelled or resumed. */
internal fun <T> CancellableContinuation<T>.resumeWhenCancelled(value: T) {
    if (isActive) resume(value)
}

/** The body of a 2xx reply, else ""; the response is closed, and a failed read also gives "". */
internal fun Response.bodyTextOrEmpty(): String = try {
    use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
} catch (e: IOException) {
    e.printStackTrace()
    ""
}
