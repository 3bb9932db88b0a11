package app.subscribe.ui2

import android.content.Intent
import android.view.View
import app.subscribe.dialog.AccountBindDialog
import com.base.subscribe.module.notice.MemberNoticeActivity

/** The VIP instructions link of the account-bind dialog: opens the VIP notice. */
class LinkSpan(private val dialog: AccountBindDialog) : ClickListenerBase() {
    override fun onClick(widget: View) {
        dialog.context.startActivity(Intent(dialog.context, MemberNoticeActivity::class.java))
    }
}
