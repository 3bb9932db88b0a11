/*
 * Opens a protocol web page from one of two hosts: the VIP service protocol for a single-product
 * fragment, or the user protocol for the login dialog.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.module.web.WebClientActivity
import app.clicks.LoginAlterDialog

class ProtocolLinkClickListener : ClickListenerBase {
    /**
     * Set by the constructor: 0 for the fragment, 1 for the dialog; onClick uses it to choose how
     * target is cast.
     */
    private val kind: Int
    private val target: View.OnCreateContextMenuListener

    internal constructor(dialog: LoginAlterDialog) : super() {
        kind = 1
        target = dialog
    }

    constructor(fragment: SingleProductFragment) : super(null) {
        kind = 0
        target = fragment
    }

    override fun onClick(v: View) {
        // Any kind other than 0 is handled as the login dialog.
        when (kind) {
            0 -> (target as SingleProductFragment).run {
                // A detached fragment has no context, so the tap is then ignored.
                context?.let { ctx ->
                    WebClientActivity.startActivity(ctx, vipServiceProtocol, ctx.getString(R.string.string_protocol_vip_service))
                }
            }

            else -> (target as LoginAlterDialog).run {
                // The dialog's own context is used directly, with no null check.
                WebClientActivity.startActivity(
                    context,
                    protocolUrl,
                    context.getString(R.string.str_user_protocol)
                )
            }
        }
    }
}
