package hook

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.hook.OaidObserver

/**
 * Device and app identifiers for the SDKs. Stand-in: no OAID provider is built in (it needs the
 * phone makers' services), so the OAID is always empty.
 */
object AppInfo {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    @JvmStatic
    fun getOaid(context: Context?): String = ""

    @JvmStatic
    fun requestOaid(context: Context?, observer: OaidObserver) = observer.onGetOaid(getOaid(context))

    @JvmStatic
    fun getVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: ""
}
