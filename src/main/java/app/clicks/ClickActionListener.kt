/*
 * Picks a click action by id and casts host to the type that action needs: 0 finishes
 * ALiLoginActivity, 1 passes the dialog and clicked view to ForeverVipBuySuccessDialog.initView, 2
 * opens InviteActivity from MyTeamActivity, and any other id finishes WatermarkSaveActivity.
 */
package app.clicks

import android.content.Intent
import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity

class ClickActionListener(private val id: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(id){
            0 -> (host as ALiLoginActivity).finish()
            1 -> ForeverVipBuySuccessDialog.initView((host as ForeverVipBuySuccessDialog), v)
            2 -> {
                val context = host as MyTeamActivity
                context.startActivity(Intent(context, InviteActivity::class.java))
            }
            else -> (host as WatermarkSaveActivity).finish()
        }
    }
}
