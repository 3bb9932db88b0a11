/*
 * Loading dialog built from app_dialog whose container view callers fill; show() skips display
 * when its Activity is finishing or destroyed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import app.launch.Constants
import com.product.base.R

class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    val container: ViewGroup

    init {
        if (!Constants.allowScreenshots) {
            // FLAG_SECURE keeps this window out of screenshots while Constants.allowScreenshots is
            // false.
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.app_dialog)
        container = findViewById(R.id.ai_container)
    }


    override fun show() {
        if (context is Activity && ((context as Activity).isFinishing ||
                           (context as Activity).isDestroyed)) {
            //如果当前view绑定的Activity已结束就不再显示弹窗
            return
        }
        try {
            // An invalid window token makes this throw; the exception is dropped and no dialog
            // appears.
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
