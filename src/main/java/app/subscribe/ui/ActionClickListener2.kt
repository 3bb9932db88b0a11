/*
 * Dispatches a click on an integer action id and casts the target to the type that id expects. Id
 * 0 runs the subscribe-button flow on a SingleProductFragment, id 1 finishes a
 * DialogMediaPickerActivity, id 2 unchecks an option on a TabSwitchView and notifies its mode
 * listener, and any other id dismisses a PhotoActionSheet. Each branch casts without checking, so
 * the id and target must match or the click throws ClassCastException.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.media.picker.ui.DialogMediaPickerActivity
import com.quarolia.zsdksyxj.home.ui.TabSwitchView
import app.layout.PhotoActionSheet
import app.subscribe.ui2.AppConfig

class ActionClickListener2(val actionId: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val fragment = target as SingleProductFragment
                // Without network only a toast appears: no event is logged and no purchase starts.
                if (!AppConfig.networkLazy.value.isAvailable()) {
                    Toast.makeText(fragment.context, R.string.string_network_error, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                logEvent2("pay_click")
                // With forced-login payment on, a logged-out user is sent to the login screen and
                // nothing else happens. A logged-in user reaches the same agreement check as the
                // other branch.
                if (SubInitManager.isForceLoginPay()) {
                    if (!UserManager.isLogin()) {
                        val context = fragment.context
                        context?.startActivity(Intent(context, ALiLoginActivity::class.java))
                        return
                    }
                    // Comparing with false means a null binding or checkbox does not count as
                    // unagreed, so the flow goes straight to pay().
                    if (fragment.binding?.ivAgree?.isSelected == false) {
                        fragment.showSubscribeDialog()
                    } else {
                        fragment.pay()
                    }
                } else {
                    if (fragment.binding?.ivAgree?.isSelected == false) {
                        fragment.showSubscribeDialog()
                    } else {
                        fragment.pay()
                    }
                }
            }

            1 -> {
                (target as DialogMediaPickerActivity).finish()
            }

            2 -> {
                val it = target as TabSwitchView
                it.rbPuzzleReport.isChecked = false
                // The report option is unchecked first, then onPuzzleSelected runs if a listener
                // is set.
                it.modeListener?.onPuzzleSelected()
            }

            else -> {
                (target as PhotoActionSheet).dismiss()
            }
        }
    }
}
