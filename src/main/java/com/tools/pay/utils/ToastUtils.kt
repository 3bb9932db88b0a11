package com.tools.pay.utils

import android.os.Looper
import android.widget.Toast
import com.tools.pay.MainThread
import com.tools.pay.PaySdk

object ToastUtils {
    @JvmStatic
    fun showToast(resId: Int) = showToast(PaySdk.getContext().getString(resId))

    /** Safe from any thread: off the main thread the toast is posted to it. */
    @JvmStatic
    fun showToast(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(PaySdk.getContext(), text, Toast.LENGTH_SHORT).show()
        } else {
            MainThread.mainHandler.post { Toast.makeText(PaySdk.getContext(), text, Toast.LENGTH_SHORT).show() }
        }
    }
}
