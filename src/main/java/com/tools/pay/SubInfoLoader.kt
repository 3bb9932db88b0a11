/*
 * Fills a SubInfoActivity's subscription screen. It queries PaySdk per channel until a result
 * carries a pay channel, then stores that channel and the subId on the activity for the cancel
 * flow. Finally it writes the next pay date, amount and channel name into text views and enables
 * cancelling.
 */
package com.tools.pay

import android.widget.TextView
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

internal class SubInfoLoader(private val activity: SubInfoActivity) {
    suspend fun load() {
        val subscriptions = activity.channels
        var subscribeInfo: SubscribeInfo? = null
        // Querying stops replacing the result once one has a non-null payChannel, so the first
        // such result wins. With no channels, an empty SubscribeInfo is used and channelIndex
        // becomes -1.
        for (subscription in subscriptions) {
            if (subscribeInfo == null || subscribeInfo.payChannel == null) {
                subscribeInfo = PaySdk.querySubscribeInfo(subscription)
            }
        }
        if (subscribeInfo == null) subscribeInfo = SubscribeInfo()
        activity.channelIndex = subscribeInfo.payChannel ?: -1
        activity.subId = subscribeInfo.subId

        activity.findViewById<TextView>(R.id.next_pay_date).text =
            subscribeInfo.nextTime?.let { dateTime ->
                if (dateTime > 0) {
                    try {
                        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                        format.format(dateTime)
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    activity.getString(R.string.pay_sdk_no_sub_info)
                }
            } ?: activity.getString(R.string.pay_sdk_no_sub_info)

        activity.findViewById<TextView>(R.id.next_pay_amount).text =
            subscribeInfo.amount?.let {
                // The amount is stored in hundredths: 1990 shows as "19.9元".
                if (it > 0) {
                    "${it / 100f}元"
                } else {
                    activity.getString(R.string.pay_sdk_no_sub_info)
                }
            } ?: activity.getString(R.string.pay_sdk_no_sub_info)

        activity.findViewById<TextView>(R.id.pay_channel).text =
            subscribeInfo.payChannel?.let { PaySdk.getPayChannelAppName(it) } ?:
            activity.getString(R.string.pay_sdk_no_sub_info)

        activity.findViewById<TextView>(R.id.cancel_sub).isEnabled = subscribeInfo.renewalStatus == 1
    }
}
