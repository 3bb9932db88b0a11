/*
 * Logs each WebView finish event with its redirect flag, then passes the flag unchanged to
 * onFinish.
 */
package com.tools.pay

import com.tools.pay.utils.Logger

internal class WebViewFinishCallback(private val onFinish: (isRedirect: Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isRedirect: Boolean) {
        Logger.d("webView finish. isRedirect=$isRedirect")
        onFinish.invoke(isRedirect)
    }
}
