/*
 * Central gateway to the payment backend. Each method builds a URL, sends a GET or POST through a
 * shared OkHttpClient, and maps the reply to a typed result. Suspending methods enqueue the call
 * and park the coroutine until a callback resumes it, mostly with null on failure. login and
 * logout instead block the calling thread and must run off the main thread. Only logout uses the
 * shorter-timeout client.
 */
package com.tools.pay.net

import androidx.annotation.WorkerThread
import com.tools.pay.GSON
import com.tools.pay.PaySdk
import com.tools.pay.PayStorage
import com.tools.pay.SandBox
import com.google.gson.reflect.TypeToken
import com.tools.pay.BaseResponseCallback2
import com.tools.pay.CancelResponseCallback
import com.tools.pay.ItemListHolder
import com.tools.pay.NoneBodyCallback
import com.tools.pay.R
import com.tools.pay.RequestUtils
import com.tools.pay.SubscribeRecordCallback
import com.tools.pay.SubscribeResponseCallback
import com.tools.pay.SubscribeStatusCallback
import com.tools.pay.UserResponseType
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.resumeWhenCancelled
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.tools.pay.toRequestBody
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal object Request {

    /**
     * Shared zero-length body for POSTs without parameters, used by login and clearVip.
     */
    val emptyBody = ByteArray(0).toRequestBody()

    // 长超时 client，带注册 header 拦截器
    val client: OkHttpClient by lazy { LongTimeoutClientFactory() }

    // 短超时 client，仅用于登出
    private val shortClient: OkHttpClient by lazy { ShortTimeoutClientFactory() }

    /**
     * Optionally filters by channel. For example, payChannel 3 appends ?payChannel=3 to the built
     * URL, while null leaves the URL untouched.
     */
    suspend fun getSubscribeInfo(payChannel: Int?): SubscribeInfo? {
        val url = buildUrl("/api/v1/user/subscribe/info").let {
            if (payChannel != null) "$it?payChannel=$payChannel" else it
        }
        return suspendCancellableCoroutine { cont ->
            val req = okhttp3.Request.Builder().url(url).get().build()
            // enqueue runs the call on OkHttp's dispatcher, and SubscribeInfoCallback resumes cont
            // from there.
            client.newCall(req).enqueue(SubscribeInfoCallback(cont))
        }
    }

    /**
     * Sends an empty POST with the Register header set to "true". It returns true only when the
     * parsed reply reports success.
     */
    @WorkerThread
    fun login(): Boolean {
        val url = buildUrl("/api/v2/user/login")
        val request = okhttp3.Request.Builder()
            .url(url)
            .header(HEAD_REGISTER, "true")
            .post(emptyBody)
            .build()
        return try {
            client.newCall(request).execute().use {
                // A non-2xx reply becomes an empty string, which Gson parses to null. Success then
                // ends up false without throwing.
                val json = if (it.isSuccessful) it.body?.string().orEmpty() else ""
                val response = GSON.fromJson<BaseResponse<User>>(json, UserResponseType().type)
                val success = response?.isSuccess == true
                if (success) {
                    // isNewUser is written only on success, so a failed login keeps the stored
                    // value.
                    PayStorage.isNewUser = response?.result?.isNewUser == true
                }
                success
            }
        } catch (_: Exception) {
            // Any exception thrown by the call or by parsing maps to false.
            false
        }
    }

    @WorkerThread
    fun logout(): Boolean {
        // This GET goes through shortClient. It succeeds only when the JSON's message object holds
        // code 200.
        val url = buildUrl("/api/v1/user/logout")
        val request = okhttp3.Request.Builder().url(url).get().build()
        return try {
            shortClient.newCall(request).execute().use {
                val json = if (it.isSuccessful) it.body?.string().orEmpty() else ""
                // An empty or non-JSON body makes JSONObject throw and lands in the catch. A
                // missing code gives optInt's default of 0, which fails the check.
                val codeI = JSONObject(json).optJSONObject("message")?.optInt("code")
                codeI == 200
            }
        } catch (_: Exception) {
            false
        }
    }

    const val HEAD_REGISTER = "Register"

    // ==================== SKU 下单接口 ====================

    /**
     * SKU 下单
     * @param skuId 商品 SKU ID
     * @param customData 透传参数
     * @param userName 透传字段
     * @return [CommonPayReq]，失败时为 null
     */
    suspend fun createSkuPayOrder(
        skuId: String?,
        customData: Map<String, Any>?,
        userName: String?
        ): CommonPayReq? {
        val url = buildUrl("/api/v1/sku/payment/pay")
        // payType is always 1 here, and skuId is put into the map even when null.
        val params = mutableMapOf<String, Any?>(
            "skuId" to skuId,
            "payType" to 1
        )
        // customData is sent as a JSON string inside the body, not as a nested object.
        customData?.let { params["customData"] = GSON.toJson(it) }
        // userName is added only when it is non-null.
        userName?.let { params["userName"] = userName }
        return suspendCancellableCoroutine { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toRequestBody())
                .build()
            client.newCall(req).enqueue(CommonPayCallback(cont))
        }
    }

    /**
     * 华为支付验签（后端处理）
     *
     * @param purchaseData 华为返回的 originalJson
     * @param signature    华为返回的 dataSignature
     * @param customData   透传
     */
    suspend fun verifyHuawei(
        purchaseData: String?,
        signature: String?,
        customData: Map<String, Any>?
        ): Boolean {
        val url = buildUrl("/api/v1/payment/huawei/verify")
        val params = mutableMapOf<String, Any?>(
            "originalJson" to purchaseData,
            "dataSignature" to signature
        )
        // As in createSkuPayOrder, customData travels as a serialized JSON string.
        customData?.let { params["customData"] = GSON.toJson(it) }
        val response = suspendCancellableCoroutine<BaseResponse<*>?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toRequestBody())
                .build()
            client.newCall(req).enqueue(HuaweiVerifyCallback(cont))
        }
        // Success is read from the reply's message, not its result. A null reply from the callback
        // counts as failure.
        return response?.message?.isSuccess() == true
    }

    /**
     * 荣耀支付校验（后端处理）
     *
     * @param purchaseToken 荣耀返回的 purchaseToken
     * @param customData    透传
     */
    suspend fun verifyHonor(
        purchaseToken: String?,
        customData: Map<String, Any>?
        ): Boolean {
        val url = buildUrl("/api/v1/payment/honor/verify")
        val params = mutableMapOf<String, Any?>(
            "purchaseToken" to purchaseToken
        )
        customData?.let { params["customData"] = GSON.toJson(it) }
        val response = suspendCancellableCoroutine<BaseResponse<*>?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toRequestBody())
                .build()
            client.newCall(req).enqueue(HonorVerifyCallback(cont))
        }
        // Same rule as verifyHuawei: only a successful message yields true.
        return response?.message?.isSuccess() == true
    }

    /**
     * 获取支付宝授权参数
     *
     * @return [AlipayAuthInfo] 或 null（网络失败/服务端返回非成功/JSON 解析失败）
     */
    suspend fun getAlipayAuthParam(): AlipayAuthInfo? {
        val url = buildUrl("/api/v1/user/ali/auth/param")
        return suspendCancellableCoroutine { cont ->
            val req = okhttp3.Request.Builder().url(url).get().build()
            // Every failure mode resumes with null through AlipayAuthCallback.
            client.newCall(req).enqueue(AlipayAuthCallback(cont))
        }
    }

    /**
     * 审核
     */
    suspend fun vipAudit(name: String?, pwd: String?): Boolean {
        val url = buildUrl("/api/v1/vip/audit")
        val params = mapOf(
            "name" to name,
            "pwd" to pwd
        )
        val response = suspendCancellableCoroutine<BaseResponse<*>?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toRequestBody())
                .build()
            client.newCall(req).enqueue(AuditCallback(cont))
        }
        // true only when the audit reply's message reports success. A failed call yields false.
        return response?.message?.isSuccess() == true
    }

    /**
     * 查询订单状态
     *
     * @param orderId 订单号
     */
    suspend fun getPayOrderStatus(orderId: String?): PayOrderStatus? {
        // Unlike the other calls, this URL comes straight from getBaseUrl2 and bypasses buildUrl.
        // orderId is placed as a path segment.
        val url = "${getBaseUrl2()}/api/v1/sku/payment/$orderId"
        return suspendCancellableCoroutine { cont ->
            val req = okhttp3.Request.Builder().url(url).get().build()
            client.newCall(req).enqueue(PayOrderStatusCallback(cont))
        }
    }

    // 沙盒环境用固定地址，否则用配置的 baseUrl（去掉末尾 /），未配置时用设置 pay_base_url
    fun getBaseUrl2(): String {
        // An empty configured baseUrl counts as unset. removeSuffix strips a single trailing
        // slash, so "a/" becomes "a" but "a//" becomes "a/".
        return if (PaySdk.payConfig.environment == SandBox) {
            "https://pay-sandbox.example"
        } else {
            (PaySdk.payConfig.baseUrl?.takeIf { it.isNotEmpty() }
                ?: PaySdk.context.getString(R.string.pay_base_url)).removeSuffix("/")
        }
    }

    /**
     * Each call hands this object and a fresh StringBuilder to RequestUtils.appendRequest, which
     * returns the final URL.
     */
    fun buildUrl(path: String): String = RequestUtils.appendRequest(this, StringBuilder(), path)

    // The tree names no path for the calls below; these are the SDK's paths for them.

    suspend fun unsignAccount(payChannel: Int): BaseResponse<Boolean>? = suspendCancellableCoroutine { cont ->
        val req = okhttp3.Request.Builder().url(buildUrl("/api/v1/user/subscribe/unsign"))
            .post(mapOf("payChannel" to payChannel).toRequestBody()).build()
        // payChannel is posted as the only body field.
        client.newCall(req).enqueue(CancelResponseCallback(cont))
    }

    suspend fun cancelSubscribeBySubId(subId: Long): BaseResponse<Boolean>? = suspendCancellableCoroutine { cont ->
        val req = okhttp3.Request.Builder().url(buildUrl("/api/v1/user/subscribe/cancel"))
            .post(mapOf("subId" to subId).toRequestBody()).build()
        // subId is posted as the only body field.
        client.newCall(req).enqueue(SubscribeResponseCallback(cont))
    }

    /**
     * These continuations are typed Any? and cast afterwards. The cast checks only that the value
     * is a List, so element types are not verified, and a null result passes through.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun querySubscribeStatus(): List<SubscribeStatus>? = suspendCancellableCoroutine<Any?> { cont ->
        client.newCall(get("/api/v1/user/subscribe/status")).enqueue(SubscribeStatusCallback(cont))
    } as List<SubscribeStatus>?

    @Suppress("UNCHECKED_CAST")
    suspend fun queryExchangeRecord(): List<SubscribeRecord>? = suspendCancellableCoroutine<Any?> { cont ->
        client.newCall(get("/api/v1/user/subscribe/record")).enqueue(SubscribeRecordCallback(cont))
    } as List<SubscribeRecord>?

    suspend fun queryPkgConfig(): PkgConfig? = suspendCancellableCoroutine<Any?> { cont ->
        client.newCall(get("/api/v1/pkg/config")).enqueue(ItemListHolder(cont))
    } as PkgConfig?

    suspend fun queryFunctionalPlan(): FunctionalPlan? =
        getResult("/api/v1/functional/plan", object : TypeToken<BaseResponse<FunctionalPlan>>() {})

    /**
     * Shares getResult with queryFunctionalPlan. The anonymous TypeToken keeps the generic
     * argument so Gson can build the concrete result type.
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? =
        getResult("/api/v1/functional/plan/group", object : TypeToken<BaseResponse<FunctionalPlanGroup>>() {})

    /**
     * POST with the shared empty body. The whole BaseResponse is returned for the caller to
     * inspect.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearVip(): BaseResponse<Any>? = suspendCancellableCoroutine<Any?> { cont ->
        client.newCall(okhttp3.Request.Builder().url(buildUrl("/api/v1/vip/clear")).post(emptyBody).build())
            .enqueue(BaseResponseCallback2(cont))
    } as BaseResponse<Any>?

    @Suppress("UNCHECKED_CAST")
    suspend fun refund(payOrderId: String?, channel: Int, refundOptions: Int): BaseResponse<Any>? =
        suspendCancellableCoroutine<Any?> { cont ->
            val params = mapOf("payOrderId" to payOrderId, "channel" to channel, "refundOptions" to refundOptions)
            // payOrderId, channel and refundOptions are posted together in one body.
            client.newCall(okhttp3.Request.Builder().url(buildUrl("/api/v1/sku/payment/refund"))
                .post(params.toRequestBody()).build()).enqueue(BaseResponseCallback2(cont))
        } as BaseResponse<Any>?

    private fun get(path: String) = okhttp3.Request.Builder().url(buildUrl(path)).get().build()

    /**
     * Generic GET helper. It resumes with the parsed result field, or with null when
     * NoneBodyCallback reports an error or the reply is null.
     */
    private suspend fun <T> getResult(path: String, type: TypeToken<BaseResponse<T>>): T? =
        suspendCancellableCoroutine { cont ->
            client.newCall(get(path)).enqueue(object : NoneBodyCallback<T>(GSON, type) {
                override fun onError(e: Exception?) = cont.resumeWhenCancelled(null)
                override fun onResponse(response: BaseResponse<T>?) = cont.resumeWhenCancelled(response?.result)
            })
        }

    /**
     * Uses the same GSON instance that serializes the customData fields above.
     */
    fun toJson(data: Any): String = GSON.toJson(data)

}
