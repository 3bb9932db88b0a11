package app.subscribe.ui2

import app.clicks.AliLoginPayListener
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk

/** The agreement dialog's agree on the Alipay login page: the box is checked and the login starts. */
class LoginDialogListener(private val activity: ALiLoginActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewBinding.cbAgree.isChecked = true
        PaySdk.loginAlipay(activity, AliLoginPayListener(activity))
    }
}
