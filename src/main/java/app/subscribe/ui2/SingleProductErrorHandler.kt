package app.subscribe.ui2

import app.subscribe.ui.SingleProductFragment

/** Loading the single-product page's product failed: it is handled as no product (the retry dialog). */
class SingleProductErrorHandler(private val fragment: SingleProductFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = ProductViewBinder(fragment)(null)
}
