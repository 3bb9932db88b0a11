package app.subscribe.ui2

import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.PaySdkManager

/** After a subscription was bought the products kept in memory are dropped (their offers changed) and the single-product page closes. */
class ClearProductCache(private val kind: Int, private val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        PaySdkManager.clearAllLocalData()
        fragment.activity?.finish()
    }
}
