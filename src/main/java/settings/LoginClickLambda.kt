/*
 * Click handler for the settings login entry. With a payment login it offers logout through a
 * dialog. Without one it reports an open_login event, then either reports a network failure or
 * starts the login flow. A successful logout reloads the pay state and refreshes the subscription
 * with a null report; a failed logout only shows a toast. Events go through the optional
 * paymentCallback, so nothing is reported when that callback is null.
 */
package settings

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bindphone.BindPhoneHelper
import app.media.NetworkUtils
import app.pay.sku.SubscriptionHelper
import dialogs.LogoutDialog
import kotlinx.coroutines.launch
import com.quarolia.zsdksyxj.R

class LoginClickLambda(
  private val settingFragment: SettingFragment,
  private val owner: LifecycleOwner
) : (View) -> Unit {
  override fun invoke(it: View) {
    // 登录/登出逻辑
    if (BindPhoneHelper.isPaymentLoggedIn()) {
      LogoutDialog(settingFragment.requireActivity()).apply {
      // The logout runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
      // lifecycle is destroyed.
      listener = {
        settingFragment.lifecycleScope.launch {
            val success = BindPhoneHelper.logoutAndAccelerateLogin()
            if (success) {
            Toast.makeText(
              settingFragment.requireContext(), R.string.l_s_o, Toast.LENGTH_SHORT
            ).show()
              settingFragment.viewModel.loadPayState()
              settingFragment.refreshSubscription(null)
          } else {
            Toast.makeText(
              settingFragment.requireContext(), R.string.l_f_k, Toast.LENGTH_SHORT
            ).show()
          }
        }}
        show()
      }
    } else {
      SubscriptionHelper.paymentCallback?.invoke(
          "open_login", mapOf("source" to "setting"), 0
        )
      // loading is set before the network check, so it is true on both the failure path and the
      // login path.
      settingFragment.loading = true
      if (!NetworkUtils.isNetAvailable(settingFragment.requireContext())) {
        val reason = "-1_net_err"
        val source = "setting"
        val loginType = "net_error"
        SubscriptionHelper.paymentCallback?.invoke(
            "login_fail", mapOf(
              "login_type" to loginType, "source" to source, "reason" to reason
            ), 0
          )

        Toast.makeText(
          settingFragment.requireContext(),
          R.string.l_p_f,
          Toast.LENGTH_SHORT
        ).show()
      } else {
        BindPhoneHelper.loginWithCallback(
          settingFragment.requireActivity(),
          SettingLoginCallback(settingFragment)
        )
      }
    }
  }
}
