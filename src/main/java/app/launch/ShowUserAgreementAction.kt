package app.launch

import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.ActivityHost
import com.quarolia.zsdksyxj.R

class ShowUserAgreementAction(private val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(
            host.activity,
            R.string.user_agreement,
            "https://static.example/camera/user_agreement.html"
        )
    }
}
