/*
 * Fills the renewal panel from a subscription record: it reveals the content and stores the pay
 * channel on the host. It then shows the amount, the next renewal time and the action label.
 * Missing data falls back to the no-auto-renewal text and a close label.
 */
package app.subscribe.ui2

import com.base.subscribe.R
import com.tools.pay.entity.SubscribeInfo
import renewal.SubscribeHost

class SubscribeInfoBinder(
    private val owner: SubscribeHost
) : (SubscribeInfo?, Number) -> Unit {
    override fun invoke(subscribe: SubscribeInfo?, wayValue: Number) {
        owner.binding?.content?.alpha = 1f
        // With no subscription, -1 is stored as the channel.
        val channel = subscribe?.payChannel ?: -1
        owner.payChannel = channel
        if (subscribe != null) {
            val amount = subscribe.amount
            if (amount != null) {
                // The amount is cut to a whole number before formatting; for example 9.9 becomes
                // 9.
                owner.binding?.tvAmount?.text = amount.toLong().toString().toDecimalPoint()
            } else {
                owner.binding?.tvAmount?.text = owner.getString(R.string.str_no_auto_renewal)
            }
            val nextTime = subscribe.nextTime
            if (nextTime != null) {
                owner.binding?.tvNextTime?.text = formatTime("yyyy.MM.dd HH:mm", nextTime.toLong())
            } else {
                owner.binding?.tvNextTime?.text = owner.getString(R.string.str_no_auto_renewal)
            }
            val renewalAction = owner.binding?.tvRenewalAction
            if (renewalAction != null) {
                renewalAction.setText(
                    if (subscribe.renewalStatus == 1) {
                        R.string.str_cancel_auto_renewal
                    } else {
                        R.string.str_close
                    }
                )
                // The early return keeps the filled values. Without a renewal-action view, control
                // falls through and the amount and time are overwritten below.
                return
            }
        }
        owner.binding?.tvAmount?.text = owner.getString(R.string.str_no_auto_renewal)
        owner.binding?.tvNextTime?.text = owner.getString(R.string.str_no_auto_renewal)
        owner.binding?.tvRenewalAction?.setText(R.string.str_close)
    }
}
