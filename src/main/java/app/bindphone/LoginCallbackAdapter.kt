/*
 * Supplies empty bodies for every LoginListener2 callback so subclasses override only the ones
 * they need, and offers two companion functions that send custom-service analytics events.
 */
package app.bindphone

import analytics.Analytics
import app.phonelogin.params.LoginListener2
import com.base.subscribe.UserManager

open class LoginCallbackAdapter : LoginListener2 {

    companion object {
        private const val EVENT_CUSTOM_SERVICE = "click"
        private const val EVENT_CUSTOM_SERVICE_BEHAVIOR = "custom_service_click_behavior"

        /**
         * Packs page and VIP state into one value, e.g. page "pay" for a non-VIP user gives
         * "pay_isVip_false", sent under the event "click".
         */
        fun reportCustomServiceClick(page: String) {
            val isVip = UserManager.isVip()
            val params = linkedMapOf("custom_service_click" to "${page}_isVip_$isVip")
            Analytics.trackEvent(EVENT_CUSTOM_SERVICE, params, 2)
        }

        /**
         * Unlike the click report, this sends page and VIP state as separate keys.
         */
        fun reportCustomServiceBehavior(page: String) {
            val isVip = UserManager.isVip()
            val params = linkedMapOf(
                "page" to page,
                "isVip" to isVip.toString()
            )
            Analytics.trackEvent(EVENT_CUSTOM_SERVICE_BEHAVIOR,params, 4)
        }
    }

    override fun onLoginAttempt(type: String) {
    }

    /**
     * Overriders may call super, as BindPhoneHelper does, because this body does nothing.
     */
    override fun onLoginError(type: String, code: String, reason: String, msg: String) {
    }

    override fun onLoginFailureDetail(code: String, reason: String, msg: String) {
    }

    override fun onAuthTypeChanged(type: String) {
    }

    override fun onAliError(
        aliCode: String,
        aliMsg: String,
    ) {
    }

    override fun onCancel() {
    }

    override fun onSmsCodeSent(type: String) {
    }

    override fun onDialogShown() {
    }

    override fun onDialogDismissed() {
    }

    override fun onLoginTypeChanged(type: String) {
    }

    override fun onVerifyStart(type: String) {
    }


}
