package app.subscribe.ui2

import app.subscribe.ui.SingleProductFragment

/** The single-product page's agreement dialog was accepted: the agreement is ticked and the product paid. */
class DialogDismissListener(private val fragment: SingleProductFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.binding?.ivAgree?.isSelected = true
        fragment.pay()
    }
}
