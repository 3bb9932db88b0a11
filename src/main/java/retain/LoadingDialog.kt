package retain

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.common.pay.R

/**
 * Shown after a payment made without login (`PaySuccessWithoutLoginEvent`): asks the user to bind
 * a phone so the membership is kept. The bind button runs [onBindClick]; [onDismissAction] runs
 * when the dialog shows, so a caller can go straight on to the login.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    var onBindClick: (() -> Unit)? = null
    var onDismissAction: ((LoadingDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_subsuccess_bind_login)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_bind).setOnClickListener { onBindClick?.invoke() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        onDismissAction?.invoke(this)
    }
}
