/*
 * Routes clicks from several screens through one listener: the constructor's kind picks a branch,
 * and target is cast to the type that branch expects. A kind paired with the wrong target type
 * therefore fails with ClassCastException on click. Kinds 0 and 1 close a popup or a loading
 * dialog, 2 sets camera zoom, 3 forwards to an option listener, 4 shares the team code and 5 picks
 * a pay option. Every other kind refreshes a SubInfoActivity.
 */
package app.picker.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import app.launch.LoadingDialog
import analytics.Analytics

class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val me = target as FolderPopupWindow
                me.dismiss()
            }

            1 -> {
                val loadingDialog: LoadingDialog = target as LoadingDialog
                // The cancel callback runs before dismiss, and is skipped when it is unset.
                loadingDialog.onCancelCallback?.invoke()
                loadingDialog.dismiss()
            }


            2 -> {
                val homeActivity = target as HomeActivity
                // Zoom changes only when checkCameraPermission passes; otherwise the click only asks
                // for it.
                if(homeActivity.checkCameraPermission()){
                    Analytics.track(2, "click", "btn", "ck_zoom")
                    homeActivity.cameraXController.setZoomRatio(2.0f, null)
                    // 更新缩放倍率选项的UI反馈
                    val targetTab: TextView = homeActivity.binding.tvZoomRatio3
                    // The tab highlight follows the zoom call, so the UI matches the new 2.0
                    // ratio.
                    homeActivity.selectZoomTab(targetTab)
                }
            }
            3->{
                val takePhotoOptionView = target as TakePhotoOptionView
                takePhotoOptionView.optionListener?.onOptionSelected()
            }
            4->{
                val inviteActivity = target as InviteActivity
                Analytics.track(2, "click", "btn", "ck_share_team_code_on_page")
                val shareIntent: Intent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                val span = inviteActivity.binding.teamCode.text
                shareIntent.putExtra(Intent.EXTRA_TEXT, span)
                shareIntent.setType("text/plain")
                // The send intent is started directly with no chooser, carrying the team code's
                // current text as plain text.
                inviteActivity.startActivity(shareIntent)
            }
            5->{
                val target = target as TeamPayActivity
                target.selectPayOption(1)
            }
            else -> {
                val me = target as SubInfoActivity

                SubInfoActivity.refresh(me)
            }
        }
    }

}
