/*
 * Sends payment analytics events through SubscriptionHelper.paymentCallback, each as an event
 * name, a string map and an int flag, and sends nothing when no callback is set. It also holds a
 * UTF-8 file reader that joins lines together and a checkState helper that throws
 * IllegalStateException with a formatted message.
 */
package app.pay

import android.content.Context
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.SubInitManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object PayTracker {
    @JvmStatic
    fun reportLoginDialogShow(page: String) {
        SubscriptionHelper.paymentCallback?.let { callback ->
            val data = mutableMapOf<String, String>()
            data["page"] = page
            callback.invoke("dev_pay_login_dialog_show_behavior", data, 3)
        }
    }

    @JvmStatic
    fun reportPaySuccessBehavior(source: String, productId: String) {
        SubscriptionHelper.paymentCallback?.let { callback ->
            val data = mutableMapOf<String, String>()
            data["source"] = source
            data["productId"] = productId
            callback.invoke("dev_pay_success_behavior", data, 3)
        }
    }

    @JvmStatic
    fun reportPayClick(from: String?, value: String?, isLogin: Boolean) {
        val forceLoginPay = SubInitManager.isForceLoginPay()
        SubscriptionHelper.paymentCallback?.invoke(
            "pay_click",
            mapOf(
                "from_$from" to (value ?: "unknown"),
                "isLogin" to "${isLogin}_force_$forceLoginPay",
            ),
            0,
        )
    }

    @JvmStatic
    fun reportPayFail(source: String, reason: String?) {
        SubscriptionHelper.paymentCallback?.invoke(
            "fail",
            mapOf("source" to source, "pay_fail" to (reason ?: "unknown")),
            0,
        )
    }

    @JvmStatic
    fun reportPayFailBehavior(mutableMap: Map<String, String?>) {
        // Null values are sent as empty strings.
        SubscriptionHelper.paymentCallback?.invoke("pay_fail_behavior", mutableMap.mapValues { it.value.orEmpty() }, 3)
    }

    @JvmStatic
    fun reportPaySuccess(from: String, value: String?) {
        SubscriptionHelper.paymentCallback?.invoke(
            "pay_success",
            mapOf("from_" + from to (value ?: "unknown")),
            0,
        )
    }

    /**
     * Reads the file's lines joined without separators.
     * Returns null if the file does not exist.
     */
    @JvmStatic
    fun readFile(dir: String?, name: String?): String? {
        val builder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            val file = File(dir, name)
            if (!file.exists()) {
                return null
            }
            reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
        } catch (e: IOException) {
            // A null reader means opening the file failed, so the still-empty builder is returned.
            // An IOException while reading instead falls through to close the reader and return
            // the lines read so far.
            if (reader == null) {
                return builder.toString()
            }
        } catch (e: Throwable) {
            try {
                reader?.close()
            } catch (ignored: Throwable) {
            }
            throw e
        }
        try {
            reader?.close()
        } catch (ignored: Throwable) {
        }
        return builder.toString()
    }

    @JvmStatic
    fun checkState(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) {
            // The message is built with String.format in the default locale, so format and args
            // must agree or the formatting itself throws.
            throw IllegalStateException(String.format(format, *args))
        }
    }
}
