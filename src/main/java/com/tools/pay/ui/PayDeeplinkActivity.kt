/*
 * Logs the incoming deep link's data URI under the PaySdk tag and closes immediately without
 * showing anything.
 */
package com.tools.pay.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log

class PayDeeplinkActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("PaySdk", "PayDeeplinkActivity onCreate ${intent.data}");
        finish()
    }

}
