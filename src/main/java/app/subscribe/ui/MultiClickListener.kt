/*
 * Handles close and navigation clicks: the subscription fragment goes back or finishes its
 * activity, the web page and text dialog close, the home fragment opens the invite screen, and
 * other types dismiss the watermark sheet. Each branch casts target, so type must match its class.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import app.home.HomeFragment
import app.layout.CustomTextDialog
import com.base.subscribe.module.web.WebClientActivity
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import watermark.edit.WatermarkEditSheet

/**
 * Click listener shared by several screens; [type] selects what is done with [target].
 */
class MultiClickListener(val type: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> with(target as MultProductFragment) {
                // Opened from home, the fragment returns through back(); otherwise its whole host
                // activity is closed.
                if(fromHome){
                    back()
                }else{
                    activity?.finish()
                }
            }
            1 -> with(target as WebClientActivity) {
                finish()
            }
            2 -> with(target as CustomTextDialog) {
                dismiss()
            }
            3 -> with(target as HomeFragment) {
                context?.let { context ->
                    context.startActivity(Intent(context, InviteActivity::class.java))
                }
            }
            else -> with(target as WatermarkEditSheet) {
                dialog.dismiss()
            }
        }
    }
}
