package app.launch

import ad.report.DeviceIdProvider
import com.quarolia.zsdksyxj.ActivityHost
import app.hook.AppInfo

/**
 * Both values are read through the application context rather than an activity.
 */
internal class DeviceInfoProviderImpl(private val app: ActivityHost) : DeviceIdProvider {
    override fun getOaid(): String {
        return AppInfo.networkOperator(app.app.applicationContext)
    }

    override fun getAndroidId(): String {
        return AppInfo.androidId(app.app.applicationContext)
    }
}
