package support

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

/** Close of the VIP-expired dialog: it closes, then its callback hears of it. */
class VipExitCloseClickListener(private val dialog: VipExpireDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        dialog.subDialogCallback?.clickClose()
    }
}
