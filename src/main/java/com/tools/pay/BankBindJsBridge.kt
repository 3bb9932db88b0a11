/*
 * Exposes submit to the page's JavaScript under the name in bindBank and hands each form string to
 * onSubmit.
 */
package com.tools.pay

import android.webkit.JavascriptInterface
import com.tools.pay.utils.Logger

@Suppress("unused")
internal class BankBindJsBridge(val phone: String?, val onSubmit: (formResult: String) -> Unit) {
    val bindBank = "bindBank"

    @JavascriptInterface
    fun submit(formResult: String) {
        Logger.d("submit $formResult")
        // JavascriptInterface methods run on a WebView background thread, so the callback is
        // posted to the main handler.
        MainThread.mainHandler.post {
            onSubmit.invoke(formResult)
        }
    }
}
