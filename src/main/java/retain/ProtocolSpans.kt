package retain

import android.view.View
import app.pay.sku.SubscriptionHelper
import ui.anim.ColorClickableSpan

/** The VIP service agreement in the retention dialog's protocol text. */
class AlipayAuthHelper(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        SubscriptionHelper.onPurchaseCompleted?.invoke()
    }
}

/** The auto-renewal agreement in the retention dialog's protocol text. */
class ProtocolLinkSpan(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        SubscriptionHelper.onDismiss?.invoke()
    }
}

/** The VIP service agreement in the protocol text of a one-time product. */
class FieldItem(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        SubscriptionHelper.onPurchaseCompleted?.invoke()
    }
}
