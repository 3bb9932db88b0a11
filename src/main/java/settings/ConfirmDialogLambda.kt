/*
 * Opens the phone-binding login with auto-jump, at most once per fragment, and only when
 * dismissOnConfirm is true. The callback refreshes the subscription, ignoring any exception, and
 * dismisses the given dialog.
 */
package settings

import androidx.lifecycle.lifecycleScope
import app.bindphone.BindPhoneHelper
import kotlinx.coroutines.launch
import retain.LoadingDialog

class ConfirmDialogLambda(
  private val settingFragment: SettingFragment,
  private val dismissOnConfirm: Boolean
) : (LoadingDialog) -> Unit {
  override fun invoke(dialog: LoadingDialog) {
    // Setting ready before the login opens means later invocations skip it.
    if (dismissOnConfirm && !settingFragment.ready) {
      settingFragment.ready = true
      BindPhoneHelper.showBindPhoneLogin(
          settingFragment.requireActivity(),
          isAutoJump = true
        ) { report ->
          settingFragment.lifecycleScope.launch {
            try {
              settingFragment.refreshSubscription(report)
            } catch (_: Exception) {
            }
        }
          if (dialog.isShowing) dialog.dismiss()
      }
    }
  }
}
