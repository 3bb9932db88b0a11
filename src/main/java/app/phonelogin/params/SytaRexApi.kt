/*
 * Declares Retrofit POST calls for sending a login SMS and for logging in. The imports rename
 * Retrofit's Body, POST and Query to BodyParam, HttpPost and QueryParam, so these annotations are
 * Retrofit's, not the http package's.
 */
package app.phonelogin.params

import com.callaren.phonelogin.data.SytaRexRequestBean
import com.callaren.phonelogin.data.SytaRexResultBean
import retrofit2.http.Body as BodyParam
import retrofit2.http.POST as HttpPost
import retrofit2.http.Query as QueryParam

interface SytaRexApi {

    @HttpPost("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(
        @QueryParam("pkg") pkg: String,
        @QueryParam("tk") tk: String,
        @QueryParam("os") os: String,
        @QueryParam("type") type: Int,
        @BodyParam body: SytaRexRequestBean
    ): SytaRexResultBean

    /**
     * It takes the same query parameters and request body as sendLoginSms; only the path differs.
     */
    @HttpPost("/api/v1/user/login")
    suspend fun login(
        @QueryParam("pkg") pkg: String,
        @QueryParam("tk") tk: String,
        @QueryParam("os") os: String,
        @QueryParam("type") type: Int,
        @BodyParam body: SytaRexRequestBean
    ): SytaRexResultBean
}
