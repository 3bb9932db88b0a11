/*
 * The message link and both buttons are wired once in onCreate, so listener has effect only when
 * set before the dialog is first shown. Confirming dismisses the dialog and then calls onAgree;
 * cancelling only dismisses.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.subscribe.ui2.BaseDialog
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R

/**
 * Asks for the agreements before [product] is paid (`dialog_renewal_protocol`): agreeing runs
 * [onAgree]; [listener], when set, is the link on the VIP service agreement's name.
 */
class ConfirmDialog(context: Context, val product: ProductEntity, private val onAgree: () -> Unit) :
    BaseDialog(context, R.style.CustomDialog) {
    var listener: android.text.style.ClickableSpan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_renewal_protocol)
        val message = findViewById<TextView>(R.id.dialogMessage)
        listener?.let { span ->
            val text = SpannableString(message.text)
            val name = context.getString(R.string.sub_vip_service_link)
            // The link covers the first occurrence of the name, e.g. a name of 8 characters found
            // at 12 spans 12 to 20; when the name is absent no span is set, but the text is still
            // replaced.
            val start = text.indexOf(name)
            if (start >= 0) text.setSpan(span, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.text = text
            // Without LinkMovementMethod the span would be drawn but never receive taps.
            message.movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.confirm_ok_btn).setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<TextView>(R.id.confirm_cancel_btn).setOnClickListener { dismiss() }
    }
}
