package common

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

/** Shows the page's loading progress, and its title when the page was opened without one. */
class ChromeClientImpl(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.viewBinder.progress.apply {
            progress = newProgress
            visibility = if (newProgress in 1..99) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (activity.title.isEmpty() && !title.isNullOrEmpty()) {
            activity.viewBinder.title.text = title
        }
    }
}
