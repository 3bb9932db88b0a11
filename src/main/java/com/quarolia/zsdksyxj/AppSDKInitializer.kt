package com.quarolia.zsdksyxj

import android.app.Application
import app.launch.Constants
import app.launch.DeviceInfoProviderImpl
import app.phonelogin.params.KeyParams
import app.phonelogin.params.PhoneLoginParams
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.Online
import com.tools.pay.PaySdk

/**
 * Starts the SDKs in the main process: the subscribe layer (report SDK, then pay SDK, with
 * [PayInitListener]) and the phone login module.
 */
class AppSDKInitializer private constructor(val app: Application) {

    fun start() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        SubInitManager.init(
            app,
            SubConfig(Constants.DEBUG_LOG, info.versionCode, Online, app.getString(R.string.report_app_key)),
            PayInitListener(this),
            DeviceInfoProviderImpl(ActivityHost)
        )
        // The carrier one-click SDK's key is not in the tree.
        PhoneLoginHelper.init(
            app, KeyParams("", false),
            PhoneLoginParams(app.packageName, info.versionCode, info.versionName, "cn", PaySdk.getDeviceToken(), isLogined = false)
        )
    }

    /** No anti-fraud SDK is in the tree; nothing to prepare. */
    fun prepareAntiFraud() {}

    companion object {
        val instance: AppSDKInitializer by lazy { AppSDKInitializer(App.application) }
    }
}
