/*
 * Opens the user agreement page in WebViewActivity with a string resource and a fixed URL, and
 * does nothing when the host has no activity.
 */
package app.launch

import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.ActivityHost
import com.quarolia.zsdksyxj.R

class ShowUserAgreementAction(private val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(
            host.activity ?: return,
            R.string.zsdk_app_w_u_a_u,
            "https://static.example/camera/user_agreement.html"
        )
    }
}
