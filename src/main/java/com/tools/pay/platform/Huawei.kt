package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.utils.ToastUtils

/** Stand-in for the Huawei HMS platform, which needs Huawei's services on the phone. */
object Huawei {
    fun openSubscriptionPage(activity: Activity, sku: String?) {
        ToastUtils.showToast(R.string.pay_sdk_not_support)
    }
}

/** Honor IAP needs Honor's services on the phone; PayUtils never reports it, so these do nothing. */
fun PaySdk.initHonor(appId: String?, cpId: String?, callback: Any?) {}

fun PaySdk.setHonorSandBoxTest(sandBox: Boolean) {}
