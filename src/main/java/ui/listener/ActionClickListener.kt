/*
 * Handles a click by choosing an action from the integer code, and the listener object must be of
 * the type that code expects, or the cast throws ClassCastException. Code 0 dismisses a
 * SubscriptionNoticeDialog, 1 forwards to AutoRenewalVipBuySuccessDialog.onCancelClick, 2 runs a
 * toolbar's item handler, and any other value opens TeamSetting from MyTeamActivity.
 */
package ui.listener

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.product.base.ui.AppToolBar as AIToolBar
import com.quarolia.zsdksyxj.team.TeamSetting
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity

class ActionClickListener constructor(
    val data: Int,
    val listener: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (data) {
            0 -> {
                val dialog = listener as SubscriptionNoticeDialog
                dialog.dismiss()
            }
            1 -> AutoRenewalVipBuySuccessDialog.onCancelClick(listener as AutoRenewalVipBuySuccessDialog, v)
            2 -> {
                val act = listener as AIToolBar
                action(act, v)
            }
            else -> action(listener as MyTeamActivity, v)
        }
    }

    /**
     * The clicked view is not used; the activity only serves as the context that launches the
     * screen.
     */
    private fun action(activity: MyTeamActivity, v: View?) {
        val intent = Intent(activity, TeamSetting::class.java)
        activity.startActivity(intent)
    }

    /**
     * A set onItemClick handler takes priority, and finishing the host happens only when no
     * handler is set.
     */
    private fun action(view: AIToolBar, v: View?) {
        val itemCLick = view.onItemClick
        if (itemCLick != null) {
            itemCLick(v)
            return
        }
        // Without a click handler the toolbar closes its hosting activity.
        val hostContext = view.hostContext
        // A host context that is not an Activity is left alone, so the click then does nothing.
        if (hostContext is Activity) {
            hostContext.finish()
        }
    }
}
