package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PkgConfig
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response

/**
 * Turns an OkHttp callback into a coroutine result: it resumes with a PkgConfig or null, never
 * with an exception.
 */
internal class ItemListHolder(private val continuation: CancellableContinuation<Any?>): okhttp3.Callback {
    /**
     * Called when the request could not be executed due to cancellation, a connectivity problem or
     * timeout. Because networks can fail during an exchange, it is possible that the remote server
     * accepted the request before the failure.
     */
    override fun onFailure(call: Call, e: IOException) {
       e.printStackTrace()
       // Resumes only while the continuation is active, so one that is cancelled or already
       // resumed is left alone.
       if (continuation.isActive) {
           continuation.resume(null)
       }
    }

    /**
     * Called when the HTTP response was successfully returned by the remote server. The callback may
     * proceed to read the response body with [Response.body]. The response is still live
     * until its response body is closed with [Response.body]. The recipient of the callback
     * may even consume the response body on another thread.
     *
     *
     *
     * Note that transport-layer success (receiving a HTTP response code, headers and body) does not
     * necessarily indicate application-layer success: `response` may still indicate an
     * unhappy HTTP response code like 404 or 500.
     */
    override fun onResponse(call: Call, response: Response) {
       // A non-2xx response or a missing body becomes an empty string, which skips parsing and
       // resumes with null.
       val content =  response.use { if(it.isSuccessful) it.body?.string() ?: "" else "" }
        var data:Any? = null
        try{
            if(content.length > 0){
              val model =  GSON.fromJson<BaseResponse<PkgConfig>>(content,object :
                  TypeToken<BaseResponse<PkgConfig>>(){}.type)
                // Any parse exception is caught below, so malformed JSON also resumes with null.
                data = model?.result?.takeIf { it is PkgConfig }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

        if (continuation.isActive) {
            continuation.resume(data)
        }

    }
}
