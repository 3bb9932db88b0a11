/*
 * Handles clicks for several screens through one listener, where kind picks both the type target
 * is cast to and the action taken. Kinds 0 to 3 each have their own action, and every other value
 * falls through to the SubInfoActivity case. A target of the wrong type for its kind throws
 * ClassCastException on the click.
 */
package app.subscribe.ui

import android.view.View
import com.common.pay.ui.PayVipUserInfoActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import com.tools.pay.CancelSubscriptionJob
import com.tools.pay.ui.SubInfoActivity

/**
 * 多个页面共用的点击监听器，按 kind 分派到对应的目标
 */
class ClickDispatcher(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Finishes the activity hosting the fragment; requireActivity throws if the fragment
            // is no longer attached.
            0 -> (target as SingleProductFragment).requireActivity().finish()
            1 -> (target as PayVipUserInfoActivity).finish()
            // The home screen's team button (the first commit's HomeActivity.handleClick()): the same
            // as the photo panel's team option.
            2 -> (target as HomeActivity).binding.takePhotoOptionView.optionListener?.onOptionSelected()
            3 -> {
                val tabSwitchView = target as TabSwitchView
                // Selects the shooting mode by passing the rbShot button's id to selectMode.
                tabSwitchView.selectMode(tabSwitchView.rbShot.id, true)
            }
            else -> CancelSubscriptionJob.onHuaweiSubscriptionClick(target as SubInfoActivity, v)
        }
    }
}
