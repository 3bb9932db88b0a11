/*
 * Adapts ActivityHost to DeviceIdProvider, reading the OAID and Android ID through AppInfo with
 * the application context.
 */
package app.launch

import ad.report.DeviceIdProvider
import com.quarolia.zsdksyxj.ActivityHost
import hook.AppInfo

internal class DeviceInfoProviderImpl(private val app: ActivityHost) : DeviceIdProvider {
    override fun getOaid(): String {
        return AppInfo.getOaid(app.app.applicationContext)
    }

    override fun getAndroidId(): String {
        return AppInfo.getAndroidId(app.app.applicationContext)
    }
}
