/*
 * Dismisses the exit-retention dialog, then reports the close to its callback.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * 点击完全关闭
 */
class DismissCloseAction(private val dialog: VipExitDetainmentDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // Skipped when no callback is set.
        dialog.subDialogCallback?.clickClose()
    }
}
