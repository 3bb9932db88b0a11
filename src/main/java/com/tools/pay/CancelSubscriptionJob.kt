/*
 * Cancels the subscription shown on a SubInfoActivity and reports the outcome in a dialog. It
 * shows a loading indicator and asks PaySdk to cancel, either by numeric subscription id or by pay
 * channel, then hides the indicator. A success, and a failure whose message info is "H4041",
 * refresh the activity's subscription info when the dialog is dismissed. Other failures show a
 * channel-specific dialog, and some of these offer a button that opens the platform's own page.
 */
package com.tools.pay

import android.app.Activity
import android.view.View
import com.tools.pay.platform.Huawei
import com.tools.pay.ui.SubInfoActivity

internal object CancelSubscriptionJob {
    suspend fun cancelSubscription(activity: SubInfoActivity) {
        PaySdk.showLoading(activity)
        // A subId that is null, non-numeric, zero or negative becomes 0 and falls back to
        // cancelling by channel. For example, "123" cancels by id 123, while "abc" uses
        // channelIndex.
        val response = if ((activity.subId?.toLongOrNull() ?: 0) > 0) {
            PaySdk.cancelSubscribeBySubId(activity.subId?.toLongOrNull() ?: 0)
        } else {
            PaySdk.cancelSubscribe(activity.channelIndex)
        }
        PaySdk.hideLoading(activity)
        // A null response, a non-success message or a result other than true all count as failure.
        if (response == null || response.message?.isSuccess() != true || response.result != true) {
            // 有些平台需要跳转到平台页面进行取消，例如华为、支付宝
            when (response?.message?.messageInfo) {
                "H4041" -> {
                    val builder = AlertDialogBuilder(activity)
                        .setMessage(activity.getString(com.tools.pay.R.string.pay_sdk_cancel_sub_doing))
                        .setPositiveButton(
                            activity.getString(com.tools.pay.R.string.ok), null
                        )
                    builder.setOnDismissListener { SubInfoActivity.refresh(activity) }
                    builder.show()
                }
                else -> {
                    // Channel 5 gets a button that calls onHuaweiSubscriptionClick, and channel 1
                    // gets a button that opens the Alipay settings page. Every other channel gets
                    // a plain failure notice with an OK button.
                    val builder = when (activity.channelIndex) {
                        5 -> {
                            AlertDialogBuilder(activity).setMessage(activity.getString(com.tools.pay.R.string.pay_sdk_cancel_huawei_sub_fail))
                                .setPositiveButton(
                                    activity.getString(com.tools.pay.R.string.pay_sdk_open_huawei)
                                ) { onHuaweiSubscriptionClick(activity, null) }
                        }
                        1 -> {
                            AlertDialogBuilder(activity)
                                .setMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                                .setPositiveButton(
                                    activity.getString(R.string.pay_sdk_open_alipay)
                                ) {
                                    PaySdk.openAlipaySettingPage()
                                }
                        }
                        else -> AlertDialogBuilder(activity).setMessage(activity.getString(com.tools.pay.R.string.pay_sdk_cancel_sub_fail_toast))
                            .setPositiveButton(
                                activity.getString(com.tools.pay.R.string.ok), null
                            )
                    }
                    builder.show()
                }
            }
            return
        }
        val builder = AlertDialogBuilder(activity)
            .setMessage(activity.getString(com.tools.pay.R.string.pay_sdk_cancel_sub_suc))
            .setPositiveButton(
                activity.getString(com.tools.pay.R.string.ok), null
            )
        builder.setOnDismissListener { SubInfoActivity.refresh(activity) }
        builder.show()
    }

    /**
     * Invokes openSubscriptionPage on the object held in Huawei's INSTANCE field, passing the
     * activity and a null string. Any exception is only printed, so the click then has no further
     * effect.
     */
    fun onHuaweiSubscriptionClick(activity: SubInfoActivity, v: View?) {
        // Huawei is resolved by reflection so a missing platform module does not crash
        runCatching {
            val huawei = Huawei::class.java.getField("INSTANCE").get(null)
            Huawei::class.java
                .getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java)
                .invoke(huawei, activity, null)
        }.exceptionOrNull()?.printStackTrace()
    }
}
