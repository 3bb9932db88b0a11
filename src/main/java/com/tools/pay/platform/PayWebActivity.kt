/*
 * Shows a payment page in a WebView that is built at runtime and loaded by GET, or by POST when
 * form params are given, then reports a boolean result through a shared static callback. The
 * launcher puts the title, the URLs and the params into the intent, and onCreate reads them
 * lazily. The shared bridge is exposed to the page as "cardManage". PageClient catches each
 * navigation: a URL that starts with redirectUrl ends the screen with success, and any other URL
 * is reloaded in place. Back actions end the screen with failure.
 */
package com.tools.pay.platform

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.pay.R
import com.tools.pay.WebViewHolder
import com.tools.pay.utils.Logger
import java.lang.ref.WeakReference

class PayWebActivity : AppCompatActivity() {

    class Launcher {
        /**
         * Intent.FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because
         * starting an activity from a non-Activity context needs a new task.
         */
        fun start(context: Context, title: String, url: String, params: String, redirectUrl: String) {
            val intent = Intent(context, PayWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("redirectUrl", redirectUrl)
            intent.putExtra("params", params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Set by the caller before launch. finishWithResult invokes it once and then clears it.
         */
        @JvmField
        var resultCallback: ((success: Boolean) -> Unit)? = null

        @JvmField
        val launcher = Launcher()

        /**
         * Holder shared with the page's JavaScript. finishWithResult clears it, so each launch
         * needs it set again.
         */
        @JvmField
        var bridge: WebViewHolder? = null
    }

    /**
     * A missing extra becomes an empty string. With an empty redirectUrl, every URL starts with
     * it, so the first navigation that is caught ends the screen with success.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val redirectUrl: String by lazy { intent.getStringExtra("redirectUrl") ?: "" }

    /**
     * When params is not empty, onCreate sends it as a POST body using Kotlin's default UTF-8
     * bytes. For example, "a=1&b=2" is posted to url, while "" makes a plain GET.
     */
    private val params: String by lazy { intent.getStringExtra("params") ?: "" }

    private val title: String by lazy { intent.getStringExtra("title") ?: "" }

    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light-status-bar flag gives dark icons, so they stay visible on the white bar.
        window.statusBarColor = Color.WHITE
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.pay_sdk_web)
        progressBar = findViewById(R.id.web_progress)
        findViewById<TextView?>(R.id.title)?.let {
            it.text = title
        }
        findViewById<ImageView?>(R.id.back)?.setOnClickListener {
            finishWithResult(false)
        }
        // The WebView is created in code and added to the container, so onDestroy can destroy it
        // and remove it from the layout.
        webView = WebView(this)
        findViewById<FrameLayout>(R.id.container).addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView?.setBackgroundColor(Color.WHITE)
        // JavaScript and DOM storage are enabled for the payment page. LOAD_NO_CACHE makes each
        // load fetch fresh content.
        webView?.settings?.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            useWideViewPort = true
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.webViewClient = PageClient()
        webView?.webChromeClient = ChromeClient()
        // The holder gets only a weak reference to this WebView, so it does not keep the view
        // alive after the activity is gone.
        bridge?.let {
            webView?.let { webView ->
                it.webView = WeakReference(webView)
            }
            webView?.let { webView ->
                it.release()
                webView.addJavascriptInterface(it, "cardManage")
            }

        }
        if (params.isEmpty()) {
            webView?.loadUrl(url)
        } else {
            webView?.postUrl(url,params.toByteArray())
        }
    }

    override fun onBackPressed() {
        finishWithResult(false)
    }

    /**
     * The WebView is destroyed and dropped first, and then the container's views are removed.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null

        val group = (findViewById<FrameLayout>(R.id.container))
        group?.removeAllViews()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The bridge's WebView reference and both static fields are cleared before finish(), so a
     * result is delivered at most once per launch.
     */
    private fun finishWithResult(success: Boolean) {
        bridge?.apply {
            this.webView = null
        }
        bridge = null
        resultCallback?.invoke(success)
        resultCallback = null
        finish()
    }

    private fun sameOrigin(target: String): Boolean {
        val base = Uri.parse(url)
        val other = Uri.parse(target)
        return base.scheme == other.scheme && base.host == other.host && base.port == other.port
    }

    /**
     * The interface is added or removed before loadUrl, so the next page can reach "cardManage"
     * only when it shares the start URL's origin and a bridge is set.
     */
    private fun loadInPage(view: WebView, target: String) {
        val holder = bridge
        if (holder != null && sameOrigin(target)) {
            view.addJavascriptInterface(holder, "cardManage")
        } else {
            view.removeJavascriptInterface("cardManage")
        }
        view.loadUrl(target)
    }

    private inner class PageClient() : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar?.visibility = View.INVISIBLE
        }
        /**
         * This is the API 24+ overload. Returning true means the WebView never navigates on its
         * own, and every URL goes through the redirect check or loadInPage.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            Logger.d("shouldOverrideUrlLoading $url")
            if(url.startsWith(redirectUrl)){
                finishWithResult(true)
            }else{
                loadInPage(view, url)
            }
            return true
        }

        /**
         * This overload handles older platform versions with the same logic as the request-based
         * one.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("shouldOverrideUrlLoading $url")
            if(url.startsWith(redirectUrl)){
                finishWithResult(true)
            }else{
                loadInPage(view, url)
            }
            return true
        }
    }

    private inner class ChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar?.progress = newProgress
            // The bar is hidden from 90% onward, before onPageFinished runs.
            if (newProgress >= 90) {
                progressBar?.visibility = View.INVISIBLE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }
    }
}
