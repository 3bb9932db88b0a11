/*
 * Application entry point that stores itself in a static field. When the startup check passes, it
 * starts analytics and the SDK initializer and registers a lifecycle callback for all activities.
 */
package com.quarolia.zsdksyxj

import analytics.Analytics
import analytics.Config
import android.app.Application
import android.text.TextUtils
import app.launch.BaseApplication
import app.launch.Constants
import app.launch.ImportantNoticeLifecycle
import util.ChannelUtil

class App : BaseApplication() {


    companion object {
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        val applicationId = applicationContext.packageName
        // Reads the channel and falls back to the default when it is empty; if reading throws, the
        // value stays an empty string.
        val info = applicationContext.run {
            var channel: String? = ""
            try {
                channel = ChannelUtil.readChannel(this)
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelUtil.defaultChannel()
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
            // The trimmed value is compared with the package name below; any mismatch returns
            // before analytics or SDK setup.
            channel?.trim()
        }
        // Only the main process initializes the SDKs
        if (applicationId != info) return
        val initializer = AppSDKInitializer.instance
        val context = initializer.app.applicationContext
        Analytics.initialize(
            context = context,
            config = Config(null, Constants.DEBUG_LOG, null)
        )
        initializer.start()
        registerActivityLifecycleCallbacks(ImportantNoticeLifecycle())
    }
}
