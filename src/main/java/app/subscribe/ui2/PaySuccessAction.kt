/*
 * Closes the product screen and reports a successful payment for the chosen product.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui.MultProductFragment

class PaySuccessAction(
    private val owner: MultProductFragment,
    private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        // If the activity is already gone, the finish is skipped but the callback still runs.
        owner.activity?.finish()
        owner.subCallback?.paySuccess(owner.source, entity.createRealPayProductEntity(owner.selectedPayType()))
    }
}
