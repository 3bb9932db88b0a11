/*
 * Implements payment channel 15, which has no login and pays by SKU. pay runs on a coroutine in
 * the activity's scope and creates an order. A normal reply leads to polling the order status. The
 * 400/H4303 reply instead opens a BindCardDialog whose JS bridge collects card details. A bind
 * result then opens PayWebActivity with a BindCardSuccessHandler as its result callback.
 * activityRef is state shared between the bind path and checkPayResult.
 */
package com.tools.pay

import android.app.Activity
import android.net.Uri
import com.tools.pay.BindCardSuccessHandler as BindResultCallback
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.KuaiQianBindResult
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.PayWebActivity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal object KuaiQianPlatform : IPlatform {

    /**
     * Held weakly so a finished activity is not kept alive. In this file it is written only at the
     * bind step, so an ordinary payment may see an earlier activity or none.
     */
    internal var activityRef: WeakReference<Activity>? = null

    override val payChannel: Int
        get() = 15

    /**
     * 快钱支付无登录
     */
    override fun login(request: LoginRequest, listener: LoginListener?) {
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    // Polls the order status up to four times, one second apart
    private suspend fun checkPayResult(orderId: String, payCallback: PayCallback) {
        val activity = activityRef?.get()
        // Loading shows only for a live activity, and hideLoading gets the same possibly-null
        // value.
        if (activity != null && activity.isActive()) PaySdk.showLoading(activity)
        var payResult = false
        Logger.d("start check pay result")

        // Each round waits before asking, so the first check comes one second in. A null status
        // counts as unpaid. If no round sees isPaySuccess, the result is onFail(-1).
        for (i in 0 until 4) {
            delay(1000)
            Logger.d("loop check pay result, retry count $i")
            val result: PayOrderStatus? = Request.getPayOrderStatus(orderId)
            if (result != null && result.isPaySuccess) {
                payResult = true
                break
            }
        }

        Logger.d("loop finish, payResult = $payResult")
        PaySdk.hideLoading(activity)

        if (payResult) {
            Reporter.onEvent("pay_kq_suc")
            payCallback.onSuccess()
        } else {
            Reporter.onEvent("pay_kq_fail")
            payCallback.onFail(-1)
        }
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val context = UserRepository.getActivityScope(request.activity)
        context.launch {
            val skuId = request.sku.id
            val customData = request.customData

            val url: String = Request.buildUrl("/api/v1/quick/money/pay")
            // customData, when present, is sent as a JSON string rather than a nested object.
            val hashMap: MutableMap<String, Any?> = mutableMapOf(
                "skuId" to skuId
            )
            if (customData != null) {
                val customDataJson = GSON.toJson(customData)
                hashMap["customData"] = customDataJson
            }
            val requestBuilder = okhttp3.Request.Builder()
                .url(url)
                .post(hashMap.toRequestBody())
            val manualOrderRequest: okhttp3.Request = requestBuilder.build()

            val commonResponse: BaseResponse<CommonPayReq>? =
                suspendCancellableCoroutine { continuation ->
                    val responseCallback = PayResponseCallback(continuation)
                    Request.client.newCall(manualOrderRequest).enqueue(responseCallback)
                }
            val message = commonResponse?.message
            val r = commonResponse?.result
            // Server code H4303: no bank card bound yet
            if (message?.code != 400 || message?.messageInfo != "H4303") {
                if (r == null || r.payOrderId.isNullOrEmpty()) {
                    Reporter.onEvent("pay_kq_order_error")
                    callback.onFail(-3)
                } else {
                    checkPayResult(r.payOrderId!!, callback)
                }
                return@launch
            }

            val activity = request.activity
            // Binding needs a live activity to host the dialog.
            if (activity == null || !activity.isActive()) {
                callback.onFail(-99)
                return@launch
            }

            activityRef = WeakReference(activity)

            // A null bind result reports -1. Otherwise the bind page opens with the sign
            // URL-encoded as the epccGwMsg form value. resultCallback is set before start so the
            // handler is in place when the page returns.
            val unbindCallback: (KuaiQianBindResult?) -> Unit = { bindResult ->
                if (bindResult == null) {
                    Logger.d("bind card url is null, return")
                    Reporter.onEvent("pay_kq_bind_error")
                    callback.onFail(-1)
                } else {
                    val bindResultCallback = BindResultCallback(callback, request)
                    Logger.d("open webView start bind")
                    PayWebActivity.resultCallback = bindResultCallback
                    PayWebActivity.launcher.start(
                        context = PaySdk.context,
                        title = PaySdk.context.getString(R.string.pay_sdk_one_key_bind_card),
                        url = bindResult.bindCardUrl,
                        params = "epccGwMsg=" + Uri.encode(bindResult.sign),
                        redirectUrl = "https://open.99bill.com"
                    )
                }
            }

            Logger.d("no bank card, start show bank form.")
            // The bridge's handler is built before the dialog exists, so it gets this holder and
            // reads the dialog later.
            val dialogRef = Ref.ObjectRef<BindCardDialog?>()

            // A missing, empty or undecodable phone number becomes null.
            val phone: String? = runCatching {
                UserRepository.userState.value?.phoneNum?.takeIf {
                    it.isNotEmpty()
                }?.let { EncodeUtils.decode(it) }
            }.getOrNull()

            val jsBridge = BankBindJsBridge(phone, BindCardResultHandler(dialogRef, unbindCallback))
            dialogRef.element = BindCardDialog(activity, jsBridge)
            dialogRef.element?.show()
        }
    }
}
