/*
 * Click action that reports a message-center entrance click through the optional
 * SubscriptionHelper.paymentCallback, then opens MessageListActivity; nothing happens when the
 * fragment has no context.
 */
package settings

import android.content.Context
import android.content.Intent
import com.common.pay.push.MessageListActivity
import app.pay.sku.SubscriptionHelper

class OpenMessageCenterAction(
    private val fragment: SettingFragment
) : (Int, TextItem) -> Unit {

    override fun invoke(settingId: Int, item: TextItem) {
        val context: Context? = fragment.context
        if (context != null) {
            val payReport = SubscriptionHelper.paymentCallback
            payReport?.invoke(
                "click_noti_center_entrance",
                mapOf("noti_center_entrance_click" to "noti_center_entrance_click"),
                0
            )
            val intent = Intent(context, MessageListActivity::class.java)
            // NEW_TASK is required when starting an activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
