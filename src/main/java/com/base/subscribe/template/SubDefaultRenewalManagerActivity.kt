/*
 * Base activity for renewal management; subclasses supply the layout. onCreate wires the back and
 * cancel buttons, fills the user header from the local user and starts loading the subscription.
 * loadSubscribeInfo stores the queried info in subscribeInfo, and cancelRenewal later reads the
 * pay channel from it. A cancel tap therefore has no effect until a load has stored info. A
 * successful cancel reloads the info, which shows the empty view once the subscription no longer
 * renews.
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.prefs.toFormat
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.launch

/**
 * Auto-renewal management: the user, the next charge of the running subscription and a button to
 * cancel it. The layout ([onBindingLayout]) holds `title_bar_back`, the `renewal_*` user views,
 * the `next_pay_*` values, `sub_manager_content` and `sub_manager_empty`.
 */
abstract class SubDefaultRenewalManagerActivity : AppCompatActivity() {
    /**
     * Null until the first query completes, and null again whenever a query fails.
     */
    private var subscribeInfo: SubscribeInfo? = null

    abstract fun onBindingLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onBindingLayout())
        findViewById<View>(R.id.title_bar_back).setOnClickListener { finish() }
        // Confirming the dialog runs cancelRenewal. Keeping renewal only closes the dialog.
        findViewById<View>(R.id.next_pay_sub_mana).setOnClickListener {
            SubDefaultCancelRenewalDialog(this) { cancelRenewal() }.show()
        }
        setUserInfo()
        loadSubscribeInfo()
    }

    open fun setUserInfo() {
        val user = UserManager.getLocalUserInfo()
        findViewById<TextView>(R.id.renewal_nick_name).text =
            user?.nickName?.takeIf { it.isNotBlank() } ?: getString(R.string.str_pay_visitor)
        Glide.with(this).load(user?.avatar).placeholder(R.drawable.ic_pay_user_head_img)
            .error(R.drawable.ic_pay_user_head_img).into(findViewById<ImageView>(R.id.renewal_avatar))
        // The badge follows UserManager.isVip, while the date line below checks the local user's
        // own isVip.
        findViewById<View>(R.id.renewal_vip_badge).visibility = if (UserManager.isVip()) View.VISIBLE else View.GONE
        // There are three cases. No user, or a user who is not VIP, shows the not-VIP text. A
        // forever VIP shows the forever text. Any other user shows the expiry formatted as
        // yyyy-MM-dd.
        findViewById<TextView>(R.id.renewal_expire_date).text = when {
            user == null || !user.isVip() -> getString(R.string.pay_str_not_vip)
            user.isForeverVip() -> getString(R.string.str_pay_setting_vip_forever)
            else -> getString(R.string.str_pay_vip_finish_time_info, user.vipExpireTimeTimestamp.toFormat("yyyy-MM-dd"))
        }
    }

    /** Shows the next charge when a subscription renews (renewalStatus 1), else the empty view. */
    private fun loadSubscribeInfo() {
        lifecycleScope.launch {
            // Any exception from the query becomes null, so a failed query shows the empty view.
            val info = runCatching { PaySdk.querySubscribeInfo() }.getOrNull()
            subscribeInfo = info
            // Only renewalStatus 1 counts as renewing. Null info or any other status shows the
            // empty view.
            val renewing = info != null && info.renewalStatus == 1
            findViewById<View>(R.id.sub_manager_content).visibility = if (renewing) View.VISIBLE else View.GONE
            findViewById<View>(R.id.sub_manager_empty).visibility = if (renewing) View.GONE else View.VISIBLE
            // Stops here when there is nothing to fill in. After this line info is known to be
            // non-null.
            if (info == null || !renewing) return@launch
            // A missing nextTime is formatted from 0L.
            findViewById<TextView>(R.id.next_pay_time).text = (info.nextTime ?: 0L).toFormat("yyyy-MM-dd")
            // The amount is taken as hundredths. 1990 becomes 19.9, and 2000 becomes 2E+1 after
            // stripTrailingZeros, which toPlainString prints as 20.
            findViewById<TextView>(R.id.next_pay_price).text = getString(R.string.pay_str_sub_money_symbol) +
                java.math.BigDecimal(info.amount ?: 0L).movePointLeft(2).stripTrailingZeros().toPlainString()
            // A missing channel falls back to PAY_CHANNEL_ALI.
            findViewById<TextView>(R.id.next_pay_type).text = PaySdk.getPayChannelAppName(info.payChannel ?: PaySdk.PAY_CHANNEL_ALI)
        }
    }

    private fun cancelRenewal() {
        // Without loaded info, nothing happens and no toast is shown.
        val info = subscribeInfo ?: return
        lifecycleScope.launch {
            // An exception, a null result or a result that is not a success all count as failure.
            val ok = runCatching { PaySdk.cancelSubscribe(info.payChannel ?: PaySdk.PAY_CHANNEL_ALI)?.isSuccess == true }.getOrDefault(false)
            Toast.makeText(this@SubDefaultRenewalManagerActivity,
                if (ok) R.string.sub_cancel_renewal_success else R.string.sub_cancel_renewal_fail, Toast.LENGTH_SHORT).show()
            // Reloads only on success, so the view switches to the empty state once renewal stops.
            if (ok) loadSubscribeInfo()
        }
    }
}
