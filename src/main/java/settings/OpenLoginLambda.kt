/*
 * Click handler that opens PayVipUserInfoActivity from the clicked view's context. It goes through
 * SubscriptionHelper.runWithLogin with source setting.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.view.View
import app.pay.sku.SubscriptionHelper
import com.common.pay.ui.PayVipUserInfoActivity

class OpenLoginLambda(private val settingFragment: SettingFragment) : (View) -> Unit {
  override fun invoke(it: View) {
      SubscriptionHelper.runWithLogin(settingFragment.requireActivity(), "setting") {
      // 跳转到用户信息页面
      val context = it.context
      val intent = Intent(context, PayVipUserInfoActivity::class.java)
      // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }

  }
}
