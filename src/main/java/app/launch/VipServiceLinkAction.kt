/*
 * A callback that opens the VIP service page in WebViewActivity, launched from the application
 * held by ActivityHost.
 */
package app.launch

import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.ActivityHost

internal class VipServiceLinkAction(private val app: ActivityHost) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(app.app, 2132018185, "https://static.vendor.example/app/vip_service.html")
    }
}
