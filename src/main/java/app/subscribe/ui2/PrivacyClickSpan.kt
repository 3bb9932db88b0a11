package app.subscribe.ui2

import android.view.View
import app.clicks.LoginAlterDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import ui.listener.SubscriptionNoticeDialog

/** The second agreement link of a text: kind 0 the renewal terms of the auto-renewal notice, else the login dialog's privacy policy. */
class PrivacyClickSpan(private val target: Any, private val kind: Int) : ClickListenerBase() {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> (target as SubscriptionNoticeDialog).run {
                WebClientActivity.startActivity(context, renewalUrl, context.getString(R.string.string_protocol_renewal))
            }
            else -> (target as LoginAlterDialog).run {
                WebClientActivity.startActivity(context, privacyUrl, context.getString(R.string.str_privacy_policy))
            }
        }
    }
}
