/*
 * Exposes two calls to page JavaScript: getCardList fetches bound cards, and unbind removes one by
 * recordId. Each launches on MainScope and suspends on an OkHttp enqueue through one of the
 * continuation callbacks. It then calls a page function, cardList or unbindCallback, through the
 * inherited webView reference on the main thread. The JSON result is passed inside single quotes.
 * Failures reach the page as an empty list or success false.
 */
package com.tools.pay

import android.webkit.JavascriptInterface
import com.tools.pay.entity.KuaiQianCard
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 快钱JS桥接类
 * 提供JavaScript调用接口
 */
class QuickPayJsBridge : WebViewHolder() {

    /**
     * JS调用：获取已绑定的银行卡列表
     */
    @JavascriptInterface
    fun getCardList() {
        Logger.d("getCardList call")
        // JavascriptInterface methods are invoked off the main thread, so the work is launched on
        // MainScope.
        val scope = MainScope()
        scope.launch {
            val url = Request.buildUrl("/api/v1/quick/money/bindCards")
            val list = suspendCancellableCoroutine<List<KuaiQianCard>?> { continuation ->
                val request = okhttp3.Request.Builder()
                    .url(url)
                    .get()
                    .build()
                Request.client.newCall(request)
                    .enqueue(CardListResponseCallback(continuation))
            }
            // A null from the callback is sent as an empty array, so the page sees '[]'.
            val cards = list ?: emptyList()
            withContext(Dispatchers.Main) {
                val cardListJson = GSON.toJson(cards)
                Logger.d("cardList = $cardListJson")
                val js = "cardList('$cardListJson')"
                // If webView or its referent is null, the result is dropped without notice.
                webView?.get()?.evaluateJavascript(js, null)
            }
        }
    }

    /**
     * JS调用：解绑银行卡
     */
    @JavascriptInterface
    fun unbind(data: String) {
        Logger.d("unbind call, data=$data")
        // Shared reporter for both the early rejection and the request result. It sends
        // {"success":..,"message":..} to unbindCallback, with the message meaning unbind succeeded
        // or failed.
        val callback = { success: Boolean ->
            val response = mapOf(
                "success" to success,
                "message" to if (success) "解绑成功" else "解绑失败"
            )
            val js = "unbindCallback('${GSON.toJson(response)}')"
            webView?.get()?.evaluateJavascript(js, null)
        }

        // Malformed JSON, a missing key or an empty value all lead to callback(false) with no
        // request. For example, data "{}" makes getString throw, giving null.
        val recordId = runCatching { JSONObject(data).getString("recordId") }.getOrNull()
        if (recordId.isNullOrEmpty()) {
            // Posted to Main because the callback touches the WebView, and this method runs on the
            // JS thread.
            MainScope().launch(Dispatchers.Main) { callback(false) }
            return
        }

        val scope = MainScope()
        scope.launch {
            val url = Request.buildUrl("/api/v1/quick/money/unbind")
            val params = mapOf("recordId" to recordId)
            val response = suspendCancellableCoroutine<BaseResponse<Any>?> { continuation ->
                val request = okhttp3.Request.Builder()
                    .url(url)
                    .post(params.toRequestBody())
                    .build()
                Request.client.newCall(request)
                    .enqueue(BaseResponseCallback(continuation))
            }
            // A null response, meaning a network, status or parse failure, counts as failure.
            val success = response?.isSuccess == true
            withContext(Dispatchers.Main) { callback(success) }
        }
    }

    override fun release() {

    }
}
