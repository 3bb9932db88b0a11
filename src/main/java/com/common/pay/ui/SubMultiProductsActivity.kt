/*
 * Hosts the multi-product paywall with screenshots blocked by FLAG_SECURE, and reports a pay_show
 * event with the launch source to the optional payment callback.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.WindowManager
import app.ui.BaseActivity
import app.pay.sku.SubscriptionHelper
import com.common.pay.databinding.ActivitySubMultiProductesLayoutBinding

class SubMultiProductsActivity : BaseActivity() {
    var source: String = "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(ActivitySubMultiProductesLayoutBinding.inflate(layoutInflater).root)

        // A missing extra falls back to unknown, matching the field's default.
        source = intent.getStringExtra("extra_source") ?:"unknown"
        SubscriptionHelper.paymentCallback?.invoke("pay_show", mapOf("source" to source), defaultCode)
    }

    companion object{
        const val defaultCode = 0
    }
}
