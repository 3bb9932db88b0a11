/*
 * Hosts a single WebView page for a URL and title passed as intent extras. startActivity packs
 * "url" and "title" into the intent, and onCreate reads them back with empty-string defaults.
 * onCreate then sets the title bar, builds a WebView in code, adds it to webContent, configures
 * it, loads the URL and attaches the clients. onDestroy blanks, clears and destroys that same
 * WebView and empties the container.
 */
package com.base.subscribe.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.SubInitManager
import browser.WebViewClientImpl
import common.ActivityWebClientBinding
import common.setupWindow
import common.ChromeClientImpl
import app.subscribe.ui2.LayoutHeightWatcher

class WebClientActivity : AppCompatActivity() {

    lateinit var viewBinder: ActivityWebClientBinding
    var webView: WebView? = null
    var url = ""
    var title = ""

    companion object {
        const val DEFAULT_STATE = 0

        /** Opens [url] in this page under [title]. */
        @JvmStatic
        fun startActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, WebClientActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(window)
        viewBinder = ActivityWebClientBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        LayoutHeightWatcher(this)

        // Missing extras become empty strings, so loadUrl never receives null.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""

        viewBinder.back.setOnClickListener { finish() }
        viewBinder.title.text = title
        // The progress bar starts hidden.
        viewBinder.progress.visibility = View.INVISIBLE

        // The WebView is built with the activity as its context and fills the webContent frame.
        webView = WebView(this)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = lp
        viewBinder.webContent.addView(webView)

        //WebView的配置
        webView?.apply {

            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true                    // 加载进来的图片适应屏幕宽度
                loadWithOverviewMode = true               // 默认以全屏(不放大不缩小)的方式加载
                // Pinned at 100 percent, so the system font-size setting does not scale page text.
                textZoom = 100                            // 字体缩放倍数
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                @Suppress("DEPRECATION")
                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
        }

        webView?.loadUrl(url)
        //设置WebView客户端
        webView?.webViewClient = WebViewClientImpl(this)
        webView?.webChromeClient = ChromeClientImpl(this)
        // This is a static setting, so the debug flag governs remote debugging for every WebView
        // in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(SubInitManager.isDeBug)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            // The current page is replaced with empty HTML first, then history is cleared, and
            // only after that is the view destroyed.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.destroy()
        }
        // Detaches the destroyed WebView from its container.
        viewBinder.webContent.removeAllViews()
    }
}
