/*
 * Shows a subscription renewal notice whose text is built from the product's price and cycle, with
 * the two agreement names turned into clickable spans. The confirm button runs the onConfirm
 * callback and then dismisses the dialog, and the cancel button only dismisses it.
 */
package ui.listener

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui2.PrivacyClickSpan
import app.subscribe.ui2.ServiceLinkClickListener
import java.math.BigDecimal
import java.math.RoundingMode

class SubscriptionNoticeDialog(activity: Activity, val productEntity: ProductEntity) : Dialog(activity, R.style.SubDialogStyle) {
    val noticeTitle: String = ""
    val noticeSubtitle: String = ""
    var onConfirm: (() -> Unit)? = null
    /** The pages of the VIP service agreement and of the renewal terms. */
    var protocolUrl: String = ""
    var renewalUrl: String = ""

    /**
     * Setting the layout here means the findViewById calls in onStart find their views.
     */
    init {
        setContentView(R.layout.dialog_subscription_notice)
    }

    /**
     * Rebuilds the spanned text and rebinds the listeners each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        val noticeTv = findViewById<TextView>(R.id.sub_renewal_notice)
        val confirmBtn = findViewById<View>(R.id.sub_confirm)
        val cancelBtn = findViewById<View>(R.id.sub_cancel)
        // Divides the price by 100 and truncates to two decimals, so 1999 becomes 19.99 and 12345
        // becomes 123.45.
        val decimal = BigDecimal(productEntity.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
        // A days value of -1 or 0 leaves the cycle text empty.
        val cycle = if (productEntity.sku.days == -1 || productEntity.sku.days == 0) "" else {
            productEntity.renewalPeriod
        }
        val renewalRule = "《${context.getString(R.string.string_protocol_vip_service)}》"
        val renewalTerms = "《${context.getString(R.string.string_protocol_renewal)}》"
        val text = context.getString(R.string.str_member_notice_bottom, decimal, cycle, renewalRule, renewalTerms)
        val span = SpannableString(text)
        // indexOf finds only the first occurrence, and both bracketed names must appear in the
        // formatted text, because a -1 index would give an invalid span range.
        val ruleIndex = text.indexOf(renewalTerms)
        val rulesIndex = text.indexOf(renewalRule)
        val len2 = renewalRule.length
        val len3 = renewalTerms.length
        val click = NavigationClickListener(this, 0)
        val linkListener = ServiceLinkClickListener(this)
        // The renewal-terms name gets PrivacyClickSpan, and the VIP-service name gets
        // ServiceLinkClickListener.
        span.setSpan(PrivacyClickSpan(this, 0), ruleIndex, ruleIndex + len3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(linkListener, rulesIndex, rulesIndex + len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        noticeTv?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        noticeTv?.text = span
        // Without LinkMovementMethod the spans would not receive clicks, and the transparent
        // highlight hides the press color.
        noticeTv?.movementMethod = LinkMovementMethod.getInstance()
        confirmBtn?.setOnClickListener(click)
        cancelBtn?.setOnClickListener(ActionClickListener(0, this))
    }
}
