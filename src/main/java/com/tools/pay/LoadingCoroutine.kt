/*
 * Shows a loading indicator while the pay result check suspends, then hides it.
 */
package com.tools.pay

import android.app.Activity

internal suspend fun loadingCoroutine(activity: Activity) {
    PaySdk.showLoading(activity)
    DouGongPay.checkPayResult()
    PaySdk.hideLoading(activity)
}
