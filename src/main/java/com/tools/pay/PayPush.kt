package com.tools.pay

import android.content.Context
import com.tools.pay.utils.Logger

/** Stand-in for the vendor push service the SDK would register with: it is not run here. */
internal object PayPush {
    fun init(context: Context, appKey: String?, messageSecret: String?, handler: Any?) {
        Logger.d("push not started (no push service here), appKey=$appKey")
    }
}
