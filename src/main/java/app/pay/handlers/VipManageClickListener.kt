/*
 * Handles the VIP management click: non-VIP users get a not-VIP toast, VIP users without an active
 * subscription get a no-subscription-manager toast, and only subscribed VIPs open the renewal
 * manager screen. The subscription flag is read from the shared BooleanRef at click time, so it
 * reflects whatever was last stored there.
 */
package app.pay.handlers

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.tools.pay.entity.User
import kotlin.jvm.internal.Ref

/**
 * 负责处理 VIP 用户点击事件的业务逻辑
 */
class VipManageClickListener(
    private val user: User,
    private val isOnSubscribe: Ref.BooleanRef,
    private val activity: PayVipUserInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (user.isVip()) {
            if (!isOnSubscribe.element) {
                Toast.makeText(activity, activity.getString(R.string.str_pay_no_sub_manager), Toast.LENGTH_SHORT).show()
                return
            }
            val context = v.context
            ContextCompat.startActivity(context, Intent(context, SubRenewalManagerActivity::class.java), null)
        } else {
            Toast.makeText(activity, activity.getString(R.string.pay_str_not_vip), Toast.LENGTH_SHORT).show()
        }
    }
}
