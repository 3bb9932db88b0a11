/*
 * A callback that opens the renewal page in WebViewActivity from the application held by
 * ActivityHost.
 */
package app.launch

import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.ActivityHost

internal class RenewLinkAction(private val app: ActivityHost) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(app.app, 2132018154, "https://static.vendor.example/app/renew.html")
    }
}
