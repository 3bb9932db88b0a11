/*
 * When invoked, opens the phone-binding login without auto-jump. Its callback refreshes the
 * fragment's subscription with the returned report in a coroutine, then dismisses the loading
 * dialog.
 */
package settings

import androidx.lifecycle.lifecycleScope
import app.bindphone.BindPhoneHelper
import kotlinx.coroutines.launch
import retain.LoadingDialog

class ClearCacheClickLambda(
  private val settingFragment: SettingFragment,
  private val dialog: LoadingDialog
) : () -> Unit {
  override fun invoke() {
    BindPhoneHelper.showBindPhoneLogin(
        settingFragment.requireActivity(),
        isAutoJump = false
      ) { report ->
        settingFragment.lifecycleScope.launch {
          settingFragment.refreshSubscription(report)
      }
        // This runs right after the refresh is launched, not after the refresh finishes.
        if (dialog.isShowing) dialog.dismiss()
    }
  }
}
