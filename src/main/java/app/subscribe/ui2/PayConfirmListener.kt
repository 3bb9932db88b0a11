package app.subscribe.ui2

import app.subscribe.ui.MultProductFragment
import com.base.subscribe.bean.ProductEntity

/** The older plans page's agreement dialog was accepted: [product] is paid on the selected channel. */
class PayConfirmListener(private val fragment: MultProductFragment, private val product: ProductEntity) : () -> Unit {
    override fun invoke() = fragment.startPay(product, fragment.selectedPayType())
}
