/*
 * Reacts to a login begun from the settings screen. On success it tells the pay SDK, reports a
 * "login_ss" event with the login type and the source "setting", and then refreshes the fragment's
 * subscription rows. On failure it reports "login_fail".
 */
package settings

import androidx.lifecycle.lifecycleScope
import app.bindphone.LoginCallbackAdapter
import app.pay.sku.SubscriptionHelper
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/** The login started from the settings' login button: reports the outcome and refreshes the rows. */
class SettingLoginCallback(private val fragment: SettingFragment) : LoginCallbackAdapter() {
    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()
        SubscriptionHelper.paymentCallback?.invoke("login_ss", mapOf("login_type" to type, "source" to "setting"), 0)
        fragment.lifecycleScope.launch { fragment.refreshSubscription(null) }
    }

    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
        SubscriptionHelper.paymentCallback?.invoke(
            "login_fail", mapOf("login_type" to type, "source" to "setting", "reason" to "${code}_$reason"), 0
        )
    }
}
