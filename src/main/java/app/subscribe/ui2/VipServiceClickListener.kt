/*
 * Opens the VIP service protocol page for the exit-retention dialog, using the dialog's protocol
 * URL.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity

class VipServiceClickListener(
    private val dialog: VipExitDetainmentDialog,
    id: Int
) : ClickListenerBase(id) {
    override fun onClick(v: View) {
        // Nothing happens when the dialog has no context; the URL is not checked for blank.
        dialog.context?.let { ctx ->
            WebClientActivity.startActivity(ctx, dialog.protocolUrl, ctx.getString(R.string.string_protocol_vip_service))
        }
    }
}
