/*
 * Bottom-sheet dialog that shows the bundled bank.html form in a WebView and exposes the
 * BankBindJsBridge to it under the name bridge.bindBank. The page's JavaScript calls submit with
 * the form data, while the close button sends an empty string through the same onSubmit callback,
 * so the receiver reads an empty string as cancel and is the one that dismisses. Show and cancel
 * events go to Reporter. The WebViewClient keeps every navigation inside this WebView and leaves
 * the bridge attached only while the bundled form page is loading.
 */
package com.tools.pay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

internal class BindCardDialog(context: Context, private val bridge: BankBindJsBridge) : AlertDialog(context) {
    private var webView: WebView? = null

    init {
        setContentView(R.layout.pay_sdk_bank_dialog)
        findViewById<View>(R.id.close)?.setOnClickListener { onCancelClicked(this, it) }
        // Back presses and outside taps are blocked, so the dialog only closes when the onSubmit
        // receiver dismisses it after a submit or the close button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnShowListener {
            Reporter.onEvent("pay_kq_form_show")
        }
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.PaySdkBottomDialogAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.get700dpInPixels())
        }
        setupWebView()
    }

    private fun setupWebView() {
        webView = WebView(context)
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        findViewById<FrameLayout>(R.id.container).addView(webView, FrameLayout.LayoutParams(-1, -1))
        webView?.setBackgroundColor(Color.WHITE)
        webView?.settings?.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 兼容https与http混合
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false) // 禁用缩放
            builtInZoomControls = false // 禁用内置缩放
            displayZoomControls = false
            useWideViewPort = true // 自适应分辨率
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.webViewClient = BankFormWebViewClient(bridge)
        webView?.addJavascriptInterface(bridge, bridge.bindBank)
        // For example, phone "123" loads bank.html?phone=123, and a null or empty phone loads the
        // page with no query.
        if (bridge.phone.isNullOrEmpty()) {
            webView?.loadUrl("file:///android_asset/bank.html")
        } else {
            webView?.loadUrl("file:///android_asset/bank.html?phone=${bridge.phone}")
        }
    }

    companion object {
        fun onCancelClicked(dialog: BindCardDialog, v: View?) {
            Reporter.onEvent("pay_kq_form_cancel")
            dialog.bridge.onSubmit.invoke("") // 空结果表示取消，上游据此关闭弹窗
        }
    }

    /**
     * Cancels default handling of each navigation and reloads it in the same view, so links never
     * open outside the dialog.
     */
    private class BankFormWebViewClient(private val bridge: BankBindJsBridge) : WebViewClient() {
        /**
         * There are two overloads because newer API levels pass a request while older ones pass
         * the deprecated URL string; returning true stops the default load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            loadInView(view, request.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            loadInView(view, url)
            return true
        }

        private fun loadInView(view: WebView, url: String) {
            val uri = Uri.parse(url)
            if (uri.scheme == "file" && uri.path == "/android_asset/bank.html") {
                view.addJavascriptInterface(bridge, bridge.bindBank)
            } else {
                view.removeJavascriptInterface(bridge.bindBank)
            }
            view.loadUrl(url)
        }
    }
}
