package app.subscribe.ui2

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/** The login agreements were accepted on the page without one-click login: they count as ticked and the SMS login opens. */
class PrivacyConfirmAction(private val fragment: PlNoSmsFrag, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.isPrivacyChecked = true
        PhoneLoginHelper.setSmsPrivacyState(true)
        PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
    }
}
