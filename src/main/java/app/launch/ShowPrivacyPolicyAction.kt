package app.launch

import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.ActivityHost
import com.quarolia.zsdksyxj.R

class ShowPrivacyPolicyAction(private val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(
            host.activity,
            R.string.privacy_policy,
            "https://static.example/camera/privacy_policy.html"
        )
    }
}
