/*
 * Closes the target by type: 0 dismisses an AccountBindDialog, 1 finishes an ImageDisplayActivity,
 * and others go to VipAccountDialog.handleDismiss, so a wrongly typed target throws
 * ClassCastException.
 */
package app.subscribe.dialog

import android.view.View
import com.quarolia.zsdksyxj.image.ImageDisplayActivity
import com.tools.pay.ui.VipAccountDialog

class ActionClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AccountBindDialog).dismiss()
            1 -> {
                (target as ImageDisplayActivity).finish()
            }
            else -> {
                VipAccountDialog.handleDismiss(target as VipAccountDialog, v)
            }
        }
    }
}
