/*
 * Handles clicks for three screens, choosing one by the action code given at construction and
 * casting the stored target to the type that code expects.
 */
package app.launch

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import analytics.Analytics
import app.pay.sku.SubscriptionHelper
import com.quarolia.zsdksyxj.GuideActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import com.quarolia.zsdksyxj.team.TeamIntroActivity

class ClickRouter(private val target: KeyEvent.Callback, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A target whose type does not match its code fails with ClassCastException at the cast.
        when (this.action) {
            // Leaving the guide logs the event, opens HomeActivity, opens the plans page with
            // source "guide", then finishes the guide.
            0 -> {
                val activity = this.target as GuideActivity
                Analytics.trackEvent(2, "click", "btn", "ck_now_experience")
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                SubscriptionHelper.openPlansPage(activity, "guide", null)
                activity.finish()
            }
            1 -> {
                val tabSwitchView = this.target as TabSwitchView
                tabSwitchView.selectMode(tabSwitchView.rbPhoto.getId(), true)
            }
            else -> {
                val activity = this.target as TeamIntroActivity
                activity.finish()
            }
        }
    }

}
