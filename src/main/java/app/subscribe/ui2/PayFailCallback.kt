package app.subscribe.ui2

import android.widget.Toast
import app.subscribe.ui.SingleProductFragment
import com.tools.pay.entity.Sku

/** A failed payment of the single-product page: the loading dialog closes and the reason is shown. */
class PayFailCallback(private val fragment: SingleProductFragment) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, code: Int, msg: String) {
        fragment.dismissLoading()
        fragment.context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
