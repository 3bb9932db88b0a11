/*
 * Routes one View click to one of six screen actions, picked by the type code given at
 * construction. The target is cast to the class that its code expects, so a wrong pairing throws
 * ClassCastException only when the view is tapped. Codes 0 to 4 serve the subscription feature
 * fragment, the home camera screen, the photo option view, the invite screen and the team pay
 * screen. Any other code opens SubInfoActivity's cancel dialog for the clicked view.
 */
package app.subscribe.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import analytics.Analytics
import app.subscribe.dialog.AccountBindDialog
import app.subscribe.ui2.OpenLoginAction
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.quarolia.zsdksyxj.R

class ActionClickListener3(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0 -> (target as SubFeatureFragment).run {
                // Not logged in: a VIP is asked to bind an account, anyone else goes to login
                if (!UserManager.isLogin()) if (UserManager.isVip()) context?.let {
                    // OpenLoginAction is built with the fragment itself, and nothing happens when
                    // the fragment has no context.
                    AccountBindDialog(it, OpenLoginAction(this)).show()
                } else context?.let { it.startActivity(Intent(it, ALiLoginActivity::class.java)) }
            }
            1 -> (target as HomeActivity).run {
                // Without camera permission the tap only asks for it: no event is logged and the
                // zoom is unchanged.
                if (checkCameraPermission()) {
                    Analytics.logEvent(2, "click", "btn", "ck_zoom")
                    // 1x zoom pairs with the tvZoomRatio tab, the same way 1.5x pairs with
                    // tvZoomRatio2 in SecondaryClickListener2.
                    cameraXController.setZoomRatio(1f, null)
                    selectZoomTab(binding.tvZoomRatio)
                }
            }
            2 -> (target as TakePhotoOptionView).optionListener?.onSeventhOptionClick()
            3 -> (target as InviteActivity).let {
                val cm = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This copies the invite text shown on screen, while SecondaryClickListener2 code
                // 3 copies the team code.
                cm.text = it.binding.tvInviteText.text
                Toast.makeText(it, R.string.team_code_copied, Toast.LENGTH_SHORT).show()
            }
            // The new agreement state is the inverse of the clicked view's activated flag, read at
            // tap time, so an activated box becomes unchecked.
            4 -> (target as TeamPayActivity).setAgreementChecked(!view.isActivated)
            else -> SubInfoActivity.showCancelDialog(target as SubInfoActivity, view)
        }
    }
}
