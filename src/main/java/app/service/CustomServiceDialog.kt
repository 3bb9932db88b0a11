package app.service

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.quarolia.zsdksyxj.R

/** The customer-service card: when and how the service answers. [source] names the screen that opened it. */
class CustomServiceDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_feedback)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
