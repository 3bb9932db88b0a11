/*
 * Routes a click by type code, casting the target to the class that code expects. Codes 0 to 4
 * open the member notice screen, set 1.5x camera zoom, forward to the second photo option, copy
 * the team code and toggle the pay agreement. Other codes open SubInfoActivity's bank cards.
 */
package app.subscribe.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import analytics.Analytics
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.quarolia.zsdksyxj.R

class SecondaryClickListener2(private val type: Int, private val target: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0 -> (target as SubFeatureFragment).run {
                // Nothing opens when the fragment has no context.
                context?.let { ContextCompat.startActivity(it, Intent(it, MemberNoticeActivity::class.java), null) }
            }
            1 -> (target as HomeActivity).run {
                // Same permission gate as the 1x zoom tab. Without camera permission the tap only
                // asks for it.
                if (checkCameraPermission()) {
                    Analytics.logEvent(2, "click", "btn", "ck_zoom")
                    // 1.5x zoom pairs with the tvZoomRatio2 tab.
                    cameraXController.setZoomRatio(1.5f, null)
                    selectZoomTab(binding.tvZoomRatio2)
                }
            }
            2 -> (target as TakePhotoOptionView).optionListener?.onSecondOptionClick()
            3 -> (target as InviteActivity).let {
                // Unlike the invite-text copy in ActionClickListener3, this copy logs an analytics
                // event first.
                Analytics.logEvent(2, "click", "btn", "ck_copy_team_code_on_page")
                val cm = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clipboard gets whatever tvTeamCode shows at the moment of the tap.
                cm.text = it.binding.tvTeamCode.text
                Toast.makeText(it, R.string.team_code_copied, Toast.LENGTH_SHORT).show()
            }
            // As in ActionClickListener3, the new state is the inverse of the view's activated
            // flag.
            4 -> (target as TeamPayActivity).setAgreementChecked(!view.isActivated)
            else -> SubInfoActivity.openBankCards(target as SubInfoActivity, view)
        }
    }
}
