/*
 * Opens the auto-renewal notice dialog when the span's text is tapped, creating it on first use
 * and keeping it on the fragment for later taps.
 */
package app.subscribe.ui2

import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import app.subscribe.ui.MultProductFragment

class AutoRenewalSpan(private val host: MultProductFragment) : ClickableSpan() {
    override fun onClick(v: View) {
        // With no context, when the fragment is detached, the tap does nothing.
        host.context?.run {
            // The theme is applied only when the dialog is created, so a later theme change on the
            // host does not reach a cached dialog.
            if (host.autoRenewalNoticeDialog == null) {
                host.autoRenewalNoticeDialog = AutoRenewalNoticeDialog(this).also { it.setThemeStyle(host.themeStyle) }
            }
            host.autoRenewalNoticeDialog?.show()
        }
    }
}
