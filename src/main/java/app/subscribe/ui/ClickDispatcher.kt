package app.subscribe.ui

import android.content.Intent
import android.view.View
import com.common.pay.ui.PayVipUserInfoActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import com.quarolia.zsdksyxj.settings.SettingsActivity
import com.tools.pay.CancelSubscriptionJob
import com.tools.pay.ui.SubInfoActivity

/**
 * 多个页面共用的点击监听器，按 kind 分派到对应的目标
 */
class ClickDispatcher(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind fixes the target's expected type; a mismatched target throws ClassCastException.
        // Any kind outside 0..3 expects a SubInfoActivity.
        when (kind) {
            0 -> (target as SingleProductFragment).requireActivity().finish()
            1 -> (target as PayVipUserInfoActivity).finish()
            // The home screen's settings button (the first commit's HomeActivity.handleClick(), which
            // the tree's HomeActivity does not have). Nothing attaches this case: HomeActivity opens settings itself.
            2 -> (target as HomeActivity).let { it.startActivity(Intent(it, SettingsActivity::class.java)) }
            3 -> {
                val tabSwitchView = target as TabSwitchView
                tabSwitchView.selectMode(tabSwitchView.rbShot.id, true)
            }
            else -> CancelSubscriptionJob.onHuaweiSubscriptionClick(target as SubInfoActivity, v)
        }
    }
}
