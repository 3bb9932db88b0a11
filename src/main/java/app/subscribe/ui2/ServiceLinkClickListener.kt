/*
 * Opens the VIP service protocol page for the subscription notice dialog.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import ui.listener.SubscriptionNoticeDialog

class ServiceLinkClickListener(private val host: SubscriptionNoticeDialog) : ClickListenerBase() {
    override fun onClick(v: View) {
        val url = host.protocolUrl
        // The title is read even when the URL is blank.
        val name = host.context.getString(R.string.string_protocol_vip_service)
        // With a blank URL the tap does nothing.
        if (url.isNotBlank()) {
            WebClientActivity.startActivity(host.context, url, name)
        }
    }
}
