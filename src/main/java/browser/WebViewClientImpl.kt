/*
 * Routes the web screen's navigation: web links load in place, other schemes open through the
 * system, and a finished page hides the progress view.
 */
package browser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.base.subscribe.module.web.WebClientActivity

/** Keeps web links in the page and hands other schemes (app links) to the system. */
class WebViewClientImpl(private val activity: WebClientActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // A failed start, such as no app for the scheme, is swallowed, and returning true still
        // keeps the WebView from loading the link.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))) }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.viewBinder.progress.visibility = View.INVISIBLE
    }
}
