// The device-id and vendor (OAID) helpers that shared DeviceHelper.kt. Nothing calls them and the
// vendor helper classes they name are not in the tree, so this file stays out of the build.
package app.coroutine

import nubia.NubiaHelper
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.pay.HexUtil
import app.util.DeviceUtils
import vivo.VivoHelper
import xiaomi.XiaomiHelper
import encoding.BytesEncoder
import encoding.Validator
import meizu.MeizuHelper
import device.VendorHelper
import sentinel.SentinelValue
import java.util.Random
import vendor.HuaweiHelper
import vendor.LenovoHelper
import vendor.OppoHelper
import vendor.SamsungHelper

val FIRST_CHAR = SentinelValue("REMOVED_TASK")

val IMAGE_QUALITY = SentinelValue("CLOSED_EMPTY")

fun createDeviceId(): String? {
    var deviceId: String? = null
    // The cloud uuid lookups run only when Validator.isValid(null) is true: first two system
    // properties in order, then a reflective call.
    if (Validator.isValid(null)) {
        deviceId = DeviceUtils.getSystemProperty("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getSystemProperty("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(deviceId)) {
            // Reset before the reflective attempt, so deviceId holds the empty value rather than
            // null if the class or method is missing and the exception is swallowed.
            deviceId = ""
            try {
                val cls = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                val method = cls.getMethod("getCloudUUID")
                // getCloudUUID is called as a static method, hence the null receiver; any
                // exception, such as ClassNotFoundException on devices without that class, is
                // ignored.
                deviceId = method.invoke(null) as String?
            } catch (e: Exception) {
            }
        }
    }
    // Fall back to 16 bytes built from the time and random values
    if (Validator.isValid(deviceId)) {
        // The 16 bytes are four ints in this order: seconds since the epoch cut to an Int, the low
        // 32 bits of nanoTime and two random ints. They are copied at offsets 0, 4, 8 and 12 and
        // then passed to BytesEncoder.encode.
        val t = (System.currentTimeMillis() / 1000L).toInt()
        val r = System.nanoTime().toInt()
        val r1 = Random().nextInt()
        val r2 = Random().nextInt()

        val b = HexUtil.intToBytes(t)
        val b1 = HexUtil.intToBytes(r)
        val b2 = HexUtil.intToBytes(r1)
        val b3 = HexUtil.intToBytes(r2)
        val data = ByteArray(16)
        System.arraycopy(b, 0, data, 0, 4)
        System.arraycopy(b1, 0, data, 4, 4)
        System.arraycopy(b2, 0, data, 8, 4)
        System.arraycopy(b3, 0, data, 12, 4)
        deviceId = BytesEncoder.encode(data)
    }
    return deviceId
}

/**
 * Reads a hidden platform property through reflection on android.os.SystemProperties.get(String).
 * If reflection fails for any Throwable the result stays "", not null.
 */
fun getSystemProperty(propName: String?): String? {
    var result: String? = ""
    try {
        val cls = Class.forName("android.os.SystemProperties")
        val method = cls.getDeclaredMethod("get", String::class.java)
        result = method.invoke(null, propName) as String?
    } catch (th: Throwable) {
    }
    return result
}

/**
 * Brands are compared ignoring case, so "HONOR" and "Redmi" match. An empty brand or one matched
 * by no branch gives null.
 */
fun getVendorHelper(): VendorHelper? {
    val brand = Build.BRAND
    if (TextUtils.isEmpty(brand)) {
        return null
    }
    if (brand.equals("huawei", ignoreCase = true) ||
        brand.equals("honor", ignoreCase = true) ||
        brand.equals("华为", ignoreCase = true)
    ) {
        return HuaweiHelper()
    }
    if (brand.equals("xiaomi", ignoreCase = true) ||
        brand.equals("redmi", ignoreCase = true) ||
        brand.equals("meitu", ignoreCase = true) ||
        brand.equals("小米", ignoreCase = true) ||
        brand.equals("blackshark", ignoreCase = true)
    ) {
        return XiaomiHelper()
    }
    if (brand.equals("vivo", ignoreCase = true)) {
        return VivoHelper()
    }
    if (brand.equals("oppo", ignoreCase = true) ||
        brand.equals("oneplus", ignoreCase = true) ||
        brand.equals("realme", ignoreCase = true)
    ) {
        return OppoHelper()
    }
    if (brand.equals("lenovo", ignoreCase = true) || brand.equals(
            "zuk",
            ignoreCase = true
        )
    ) {
        return LenovoHelper()
    }
    if (brand.equals("nubia", ignoreCase = true)) {
        return NubiaHelper()
    }
    if (brand.equals("samsung", ignoreCase = true)) {
        return SamsungHelper()
    }
    // Checked only after every named brand has failed to match: a device whose brand is none of
    // those above but reports an EMUI or Magic UI version property still gets a HuaweiHelper.
    val emui = getSystemProperty("ro.build.version.emui")
    val magicUi = getSystemProperty("hw_sc.build.platform.version")
    if (!TextUtils.isEmpty(emui) || !TextUtils.isEmpty(magicUi)) {
        return HuaweiHelper()
    }
    // Meizu comes after the Huawei property check, so a Meizu-branded device that reported either
    // of those properties would get a HuaweiHelper instead.
    if (brand.equals("meizu", ignoreCase = true) || brand.equals("mblu", ignoreCase = true)) {
        return MeizuHelper()
    }
    return null
}
