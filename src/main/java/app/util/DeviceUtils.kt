package app.util

import android.annotation.SuppressLint
import android.os.SystemClock
import app.media.ApiException
import app.network.RetryException
import app.network.NetworkService
import com.product.base.network.exception.StatusCodeException
import java.io.IOException
import java.io.RandomAccessFile
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeoutException

/**
 * Helpers for system properties, call throttling, error mapping and binary file reading.
 */
object DeviceUtils {

    /** Time of the last call to [isThrottled] that was let through. */
    var lastCheckTime: Long = -1L

    /**
     * Eight-byte marker compared by [matchesSignature].
     */
    val signature = byteArrayOf(108, 116, 108, 111, 118, 101, 122, 104)

    /**
     * Maps socket, unknown-host and timeout failures and RetryException to ApiException codes.
     * Status-code errors and all other throwables are returned unchanged.
     */
    fun wrapNetworkError(e: Throwable): Throwable {
        val handledError = when (e) {
            // Network or timeout errors
            is SocketException, is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                ApiException("87")
            }

            is RetryException -> {
                ApiException("86")
            }

            is StatusCodeException -> {
                // Pass status code errors to the global handler
                NetworkService.handler.invoke(e)
                // The handler sees the error first, and the same instance still goes back to the
                // caller.
                e
            }


            else -> {
                e
            }
        }
        return handledError
    }

    /**
     * Reads an Android system property through reflection.
     * Returns an empty string if the lookup fails.
     */
    fun getSystemProperty(key: String): String {
        return try {
            @SuppressLint("PrivateApi")
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            // Looks up the two-String overload of get, which takes the key and a fallback value.
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
            // get is static, so invoke ignores the Class receiver. A missing class, a missing
            // method or a security error all end in the catch below.
            getMethod.invoke(systemPropertiesClass, key, "") as String
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns true if called again within 3 seconds of the last call that was let through.
     */
    fun isThrottled(): Boolean {
        // Locking on the class makes the read, compare and write of lastCheckTime one step, so two
        // threads can't both get through.
        synchronized(DeviceUtils::class.java) {
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes. With
            // lastCheckTime at 10000, a call at 12500 is throttled, and a call at 13000 passes and
            // becomes the new reference.
            if (now - lastCheckTime < 3000L) {
                return true
            }
            lastCheckTime = now
        }
        return false
    }

    /**
     * Returns a default 4x4 identity matrix (no movement or scaling).
     */
    fun identityMatrix() = floatArrayOf(
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 1.0f
    )

    /**
     * Helper to read a 16-bit little-endian short from the file's current position.
     */
    @Throws(IOException::class)
    fun RandomAccessFile.readLittleEndianShort(): Short {
        val bytes = ByteArray(2)
        // Throws EOFException if fewer than 2 bytes remain. The file pointer advances by 2.
        readFully(bytes)
        // For example, bytes 0x34, 0x12 read as 0x1234.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).short
    }

    /**
     * Checks whether the array equals [signature].
     */
    fun ByteArray.matchesSignature(): Boolean {
        // The size check comes first so the indexed comparison below stays within signature.
        if (this.size != signature.size) {
            return false
        }
        return this.indices.all { this[it] == signature[it] }
    }
}
