/*
 * Routes a click to one of four hosts, chosen by an action code, and casts the target to that
 * host's type.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.base.subscribe.module.web.WebClientActivity
import dialogs.SubDialog

class MultiActionClickListener2(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The target must match the code: 1 a verify-input fragment, 2 a web page activity, 0 an
        // expiry dialog, any other value a SubDialog. A mismatch throws ClassCastException.
        when (action) {
            1 -> {
                PhoneLoginHelper.mPlCallback?.onRetry()
                (target as PlVerifyInputFrag).initData()
            }

            2 -> (target as WebClientActivity).finish()

            0 -> (target as VipExpireDialog).run {
                val current = productEntity
                // Falls back to channel 1 when there is no product or its sku is null.
                val code = if (current != null) current.sku?.payChannel ?: 1 else 1
                pay(current, code)
            }

            else -> (target as SubDialog).run {
                // The click action runs before the dismiss.
                clickAction?.invoke()
                dismiss()
            }
        }
    }
}
