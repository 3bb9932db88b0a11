/*
 * Declares a single GET call whose response body stays untyped.
 */
package app.api

import com.product.base.network.BaseResponse
import http.HttpGet

interface AiArteApi {
   @HttpGet("https://api.example/")
    suspend fun fetchHome(): BaseResponse<Any>

}
