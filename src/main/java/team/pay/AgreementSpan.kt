/*
 * Clickable span for the renewal dialog's text. A tap runs SubscriptionHelper.onDismiss if it is
 * set, and the span draws in the color_ua color with no shadow.
 */
package team.pay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.pay.sku.SubscriptionHelper
import com.common.pay.R

class AgreementSpan(private val dialog: SubRenewalDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        SubscriptionHelper.onDismiss?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.resources.getColor(R.color.color_ua)
        ds.clearShadowLayer()
    }
}
