package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/** Agreeing in the exit offer's confirm dialog: the box is checked and [entity] is paid. */
class VipExitConfirmListener(private val dialog: VipExitDetainmentDialog, private val entity: ProductEntity) : () -> Unit {
    override fun invoke() {
        dialog.binding.checkBox.isChecked = true
        dialog.purchase(entity, entity.sku.getPayChannel())
    }
}
