/*
 * Intercepts Settings.Secure.getString calls, where the annotation's scope reaches them. Other
 * settings pass straight through. The Android ID comes back empty when the store has it disabled.
 * Otherwise it comes from the store, and if the store has none it is read from the system once and
 * saved.
 */
package app.hook

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import com.quarolia.zsdksyxj.App
import app.launch.LocationData
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

@Proxy("getString")
@TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
fun getAndroidId(contentResolver: ContentResolver?, name: String?): String? {
    try {
        // Only the android ID is cached; any other setting is read as asked.
        if (name != Settings.Secure.ANDROID_ID) return Settings.Secure.getString(contentResolver, name)
        val locationData = LocationData
        if (!locationData.getStore(App.application).isAndroidIdEnabled) {
            return ""
        }

        //首先从sp中获取，如果没有再调用系统接口
        var androidId: String? = locationData.getStore(App.application).savedAndroidId
        "androidId from sp is :$androidId"

        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            locationData.getStore(App.application).saveAndroidId(androidId);
        }
        return androidId
    } catch (e: Exception) {
        // Any exception while reading or saving gives the caller an empty string instead of an
        // error.
        return ""
    }
}
