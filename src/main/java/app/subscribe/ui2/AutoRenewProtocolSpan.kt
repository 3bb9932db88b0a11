/*
 * A text link that opens the fragment's renewal-agreement address in the in-app web page, with the
 * renewal-terms string as its title.
 */
package app.subscribe.ui2

import android.view.View
import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity

/** The auto-renewal agreement's link on the single-product page. */
class AutoRenewProtocolSpan(private val fragment: SingleProductFragment) : ClickListenerBase() {
    override fun onClick(widget: View) {
        // A fragment that is no longer attached has no context, so the click then does nothing.
        val context = fragment.context ?: return
        WebClientActivity.startActivity(context, fragment.vipRenewalProtocol, context.getString(R.string.string_protocol_renewal))
    }
}
