/*
 * Payment platform for channel 12 that asks the backend for a QR code, opens it in Alipay by deep
 * link, then infers the outcome by polling the user's VIP state once the activity is back in the
 * foreground. The caller's callback is kept in the shared callback field until checkPayResult
 * reports it once and clears it. Return is detected from the lifecycle state for a
 * ComponentActivity, otherwise through an application-wide hook held in lifecycleHook. Login is
 * not supported.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal object DouGongPay : IPlatform {
    /**
     * Set only just before Alipay opens; cleared once a result or launch failure is reported.
     */
    private var callback: PayCallback? = null
    private var lifecycleHook: ActivityLifecycleHook? = null

    override val payChannel: Int
        get() = 12

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Login always fails with code -99 and a localized not-supported message.
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val scope = UserRepository.getActivityScope(request.activity)
        scope.launch {
            val sku = request.sku
            // A missing sub-channel defaults to 1, the only one handled below.
            val subChannel = sku.subChannel ?: 1
            val skuId = sku.id
            val customData = request.customData
            val map = mutableMapOf<String, Any>().apply {
                put("skuId", skuId)
                put("channel", subChannel)
                if (customData != null) {
                    put("customData", GSON.toJson(customData))
                }
            }
            val url = Request.buildUrl("/api/v1/payment/dou/gong/pay")
            val httpRequest = okhttp3.Request.Builder()
                .url(url)
                .post(map.toRequestBody())
                .build()
            // Suspends until the backend call ends; DouGongPayQueryCallback resumes with null on
            // network or parse failure, which becomes fail code -3.
            val payData = suspendCancellableCoroutine<DouGongPayData?> { cont ->
                Request.client.newCall(httpRequest).enqueue(DouGongPayQueryCallback(cont))
            }

            if (payData == null) {
                callback.onFail(-3)
                return@launch
            }
            if (subChannel == 1) {
                val activity = request.activity
                if (activity != null && !payData.qrCode.isNullOrEmpty()) {
                    // Kept for checkPayResult; this coroutine ends without calling back.
                    this@DouGongPay.callback = callback
                    PaySdk.hideLoading(activity)
                    openAlipayPage(activity, payData.qrCode ?: "")
                } else {
                    callback.onFail(-99)
                }
            } else {
                Logger.d("DouGongPay not support. subChannel=$subChannel")
                callback.onFail(-99)
            }
        }
    }

    private fun openAlipayPage(activity: Activity, qrCode: String) {
        // Drops any hook left from an earlier payment before a new one may be registered.
        lifecycleHook?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleHook = null

        if (activity is ComponentActivity) {
            val scope = activity.lifecycleScope
            scope.launch {
                // Wait until the activity leaves the foreground and comes back before checking the result
                activity.lifecycle.currentStateFlow.first { !it.isAtLeast(Lifecycle.State.RESUMED) }
                // Needs the wait above: alone it would match at once while the activity is still
                // resumed.
                activity.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
                PaySdk.showLoading(activity)
                checkPayResult()
                PaySdk.hideLoading(activity)
            }
        } else {
            // ResumeActivityListener is run for resumed activities and acts only on this one.
            val action1 = ResumeActivityListener(activity)
            val lifecycleCallbacks = ActivityLifecycleHook(action1)
            lifecycleHook = lifecycleCallbacks
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        val url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrCode)
        Logger.d("open alipay page\n$url")
        try {
            val alipayUrl = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, alipayUrl)
            // NEW_TASK lets the intent start from PaySdk.context, which need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // If no app handles the deep link, the payment fails with -1 and the callback is
            // cleared so a later check reports nothing.
            callback?.onFail(-1)
            callback = null
        }
    }

    internal fun clearLifecycleHook(activity: Activity) {
        lifecycleHook?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleHook = null
    }

    /**
     * Removes the hook before polling, so the check starts on the first matching resume only.
     */
    private class ResumeActivityListener(private val activity: Activity) : (Activity) -> Unit {
        override fun invoke(resumeActivity: Activity) {
            if (activity == resumeActivity) {
                clearLifecycleHook(resumeActivity)
                val scope = UserRepository.scope
                scope.launch {
                    PaySdk.showLoading(resumeActivity)
                    checkPayResult()
                    PaySdk.hideLoading(resumeActivity)
                }
            }
        }
    }

    // Polls the user's VIP state a few times to find out whether the payment went through
    internal suspend fun checkPayResult() {
        var paySuccess = false
        Logger.d("next resume happen, start check pay result")
        // Up to four queries one second apart, about four seconds plus query time before failure
        // is reported; a null user counts as unpaid.
        for (i in 0 until 4) {
            delay(1000)
            Logger.d("loop check pay result, retry count $i")
            val queryUser = PaySdk.queryUser()
            if (queryUser?.isVip == true) {
                Logger.d("loop check pay result, pay success")
                paySuccess = true
                break
            }
        }
        Logger.d("loop finish, payResult is $paySuccess")
        if (paySuccess) {
            Reporter.onEvent("pay_dg_suc")
            callback?.onSuccess()
        } else {
            Reporter.onEvent("pay_dg_fail_loop")
            callback?.onFail(-1)
        }
        // Cleared so a repeated check cannot report to the same callback twice.
        callback = null
    }
}

/** The lifecycle state as a flow (lifecycle 2.6 has no currentStateFlow of its own). */
private val Lifecycle.currentStateFlow: Flow<Lifecycle.State>
    get() = callbackFlow {
        // addObserver replays events up to the current state, so a new collector gets the state at
        // once.
        val observer = LifecycleEventObserver { _, _ -> trySend(currentState) }
        addObserver(observer)
        // The observer is removed when collection stops, such as after first() matches.
        awaitClose { removeObserver(observer) }
    }
