/*
 * Static helpers that convert between hex strings and bytes, pack an int into four bytes, check a
 * RecyclerView child's adapter position, and find fields and methods up a class hierarchy by
 * reflection. The hex conversions return an empty array or string on bad input instead of
 * throwing, and hexToBytes logs the reason through DeviceHelper.
 */
package app.pay

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.DeviceHelper
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Locale

object HexUtil {
    @JvmStatic
    fun hexToBytes(str: String?): ByteArray {
        if (TextUtils.isEmpty(str)) return ByteArray(0)
        val hex = try {
            str!!.uppercase(Locale.ENGLISH)
        } catch (e: Throwable) {
            DeviceHelper.logError("HexUtil", "hex string toUpperCase exception : ${e.message}")
            return ByteArray(0)
        }
        // Each output byte takes two characters, so with an odd length the last character is
        // ignored and "ABC" yields one byte.
        val len = hex.length / 2
        val result = ByteArray(len)
        try {
            val bytes = hex.toByteArray(StandardCharsets.UTF_8)
            for (i in 0 until len) {
                // Each character is parsed alone by Byte.decode as one hex digit. For "7F", hi is
                // 0x70 and lo is 0x0F, and xor joins the two non-overlapping nibbles into 0x7F. A
                // non-hex character throws NumberFormatException, and the whole result becomes
                // empty.
                val hi = (java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2]), StandardCharsets.UTF_8)).toInt() shl 4).toByte()
                val lo = java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2 + 1]), StandardCharsets.UTF_8))
                result[i] = (hi.toInt() xor lo.toInt()).toByte()
            }
        } catch (e: UnsupportedEncodingException) {
            DeviceHelper.logError("HexUtil", "hex string 2 byte array exception : ${e.message}")
            return ByteArray(0)
        } catch (e: NumberFormatException) {
            DeviceHelper.logError("HexUtil", "hex string 2 byte array exception : ${e.message}")
            return ByteArray(0)
        }
        return result
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) return ""
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "ff". Single digits
            // get a leading zero, so 10 becomes "0a", and the output is lowercase.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Returns null when the child has no adapter position (-1) or its position is not below
     * itemCount.
     */
    @JvmStatic
    fun RecyclerView.validChildPosition(child: View, itemCount: Int): Int? =
        getChildAdapterPosition(child).takeIf { it != -1 && it < itemCount }

    @JvmStatic
    fun intToBytes(value: Int): ByteArray {
        val src = ByteArray(4)
        // Big-endian order: 255 % 256 is 255, so each byte holds one shifted octet, and 0x01020304
        // gives [1, 2, 3, 4].
        src[0] = (value shr 24 and 255 % 256).toByte()
        src[1] = (value shr 16 and 255 % 256).toByte()
        src[2] = (value shr 8 and 255 % 256).toByte()
        src[3] = (value and 255 % 256).toByte()
        return src
    }

    /** Looks up a declared field on the object's class or its superclasses and makes it accessible. */
    @JvmStatic
    fun declaredField(target: Any, name: String): Field? {
        var cls: Class<*>? = target.javaClass
        // The search starts at the runtime class, so a field declared in a subclass hides one of
        // the same name higher up. The result is null once the walk passes Object.
        while (cls != null) {
            try {
                val field = cls.getDeclaredField(name)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                return field
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        return null
    }

    /** Looks up a declared method on the object's class or its superclasses and makes it accessible. */
    @JvmStatic
    fun declaredMethod(target: Any, name: String, vararg params: Class<*>): Method? {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            try {
                // Parameter types must match the declared ones exactly, and the first class up the
                // chain that declares a match wins.
                val method = cls.getDeclaredMethod(name, *params)
                if (!method.isAccessible) {
                    method.isAccessible = true
                }
                return method
            } catch (e: NoSuchMethodException) {
                cls = cls.superclass
            }
        }
        return null
    }
}
