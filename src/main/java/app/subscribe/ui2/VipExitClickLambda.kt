/*
 * Click handler for the VIP exit dialog. With the checkbox ticked, it reports a pay click and buys
 * the constructor's entity on its SKU's pay channel; otherwise it shows a confirm dialog.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import analytics.Analytics
import app.subscribe.dialog.ConfirmDialog

class VipExitClickLambda(
    private val dialog: VipExitDetainmentDialog,
    private val entity: ProductEntity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val isChecked = dialog.binding.checkBox.isChecked
        if (isChecked) {
            val productEntity = entity
            val sku = productEntity.sku
            val scene = sku.getPayChannel()
            Analytics.report(2, "click", "btn", "pay_click")
            dialog.purchase(productEntity, scene)
        } else {
            val isShowing = dialog.confirmDialog?.isShowing ?: false
            // A confirm dialog that is already visible is left alone rather than shown a second
            // time.
            if (isShowing) return
            val entity = dialog.productEntity
            // A new ConfirmDialog is built only when the dialog has both a productEntity and a
            // context; after that, whatever confirmDialog exists is shown.
            if (entity != null) {
                val context = dialog.context
                if (context != null) {
                    dialog.confirmDialog = ConfirmDialog(context, entity, VipExitConfirmListener(dialog, entity)).apply {
                        listener = dialog.listener
                    }
                }
            }
            dialog.confirmDialog?.show()
        }
    }
}
