package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.quarolia.zsdksyxj.R

/** Shows a web page (privacy policy, user agreement, ...) under a title bar. */
class WebViewActivity : AppCompatActivity() {
    /**
     * Reads the title and url extras that open() puts into the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // The toolbar title is whatever string open() was given, after start() has turned a
        // resource id into text.
        findViewById<AppToolBar>(R.id.toolbar).setTitle(intent.getStringExtra(EXTRA_TITLE))
        findViewById<WebView>(R.id.web_view).apply {
            // Links open inside this screen rather than in a browser.
            webViewClient = WebViewClient()
            // A missing url extra becomes an empty string instead of null.
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    companion object {
        /**
         * open() writes these keys and onCreate reads them, so both must keep the same names.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /**
         * Resolves the title resource to text, then hands everything to open().
         */
        @JvmStatic
        fun start(context: Context, @StringRes titleRes: Int, url: String) =
            open(context, url, context.getString(titleRes))

        @JvmStatic
        fun open(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
