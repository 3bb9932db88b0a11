package app.pay

import android.content.Context
import androidx.camera.camera2.internal.d1_2
import app.tracking.EventReporter
import app.umid.UmidCodec
import com.base.subscribe.SubInitManager
import com.google.gson.internal.h_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object PayTracker {
    @JvmStatic
    fun reportLoginDialogShow(page: String) {
        EventReporter.eventCallback?.let { callback ->
            val data = mutableMapOf<String, String>()
            data["page"] = page
            // Both arguments are fixed per event; only the page varies.
            callback.invoke("dev_pay_login_dialog_show_behavior", data, 3)
        }
    }

    @JvmStatic
    fun reportPaySuccessBehavior(source: String, productId: String) {
        EventReporter.eventCallback?.let { callback ->
            val data = mutableMapOf<String, String>()
            data["source"] = source
            data["productId"] = productId
            callback.invoke("dev_pay_success_behavior", data, 3)
        }
    }

    @JvmStatic
    fun reportPayClick(from: String?, value: String?, isLogin: Boolean) {
        // Read on every click, so the event records the force-login setting at click time.
        val forceLoginPay = SubInitManager.isForceLoginPay()
        EventReporter.eventCallback?.invoke(
            "pay_click",
            mapOf(
                d1_2.b("from_", from) to (value ?: "unknown"),
                "isLogin" to "${isLogin}_force_$forceLoginPay",
            ),
            0,
        )
    }

    @JvmStatic
    fun reportPayFail(source: String, reason: String?) {
        EventReporter.eventCallback?.invoke(
            "fail",
            mapOf("source" to source, "pay_fail" to (reason ?: "unknown")),
            0,
        )
    }

    @JvmStatic
    fun reportPayFailBehavior(mutableMap: LinkedHashMap<String, Any>) {
        EventReporter.eventCallback?.invoke("pay_fail_behavior", mutableMap, 3)
    }

    @JvmStatic
    fun reportPaySuccess(from: String, value: String?) {
        EventReporter.eventCallback?.invoke(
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
        // On an IOException after the file opens, the reader still gets closed and the lines read
        // so far are returned.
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
            // An IOException before the reader exists returns the empty builder, not null.
            if (reader == null) {
                return builder.toString()
            }
        } catch (e: Throwable) {
            // Any other error closes the reader and is then rethrown.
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

    /** Encodes the token and stores it under "umidtk"; failures are ignored. */
    @JvmStatic
    @Synchronized
    fun saveUmidToken(context: Context?, token: String?) {
        // Writes only when h_2.d is false for both keys and a context is given; otherwise the call
        // does nothing.
        if (!h_2.d("xxxwww_v2") && !h_2.d("umidtk") && context != null) {
            try {
                // Encoding or store errors are swallowed, so callers cannot tell if the token was
                // saved.
                val encoded = UmidCodec.encode(UmidCodec.key(), token)
                val map = HashMap<String, String>()
                map["umidtk"] = encoded
                PrefsStore.save(context, "xxxwww_v2", map)
            } catch (e: Throwable) {
            }
        }
    }

    @JvmStatic
    fun checkState(condition: Boolean, format: String, vararg args: Any?) {
        // The message is formatted only when the check fails.
        if (!condition) {
            throw IllegalStateException(String.format(format, *args))
        }
    }
}
