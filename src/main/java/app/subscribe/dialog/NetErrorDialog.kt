/*
 * Shows a network error prompt that neither the back key nor outside taps can close, so the user
 * must press cancel or retry. Both buttons go through AppContext.onSingletonClick, with
 * CancelAction and RetryAction each built from this dialog and 1.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import app.subscribe.ui2.AppContext
import app.subscribe.ui2.BaseDialog
import app.subscribe.ui2.CancelAction
import app.subscribe.ui2.RetryAction
import app.subscribe.ui2.RetryCallback

class NetErrorDialog(context: Context, val callback: RetryCallback) :
    BaseDialog(context, R.style.AppDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Together with the line above, back presses and outside taps leave the dialog open.
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        AppContext.onSingletonClick(findViewById<AppCompatTextView>(R.id.net_error_tv_cancel), CancelAction(1, this))
        AppContext.onSingletonClick(findViewById<AppCompatTextView>(R.id.net_error_tv_retry), RetryAction(this, 1))
    }
}
