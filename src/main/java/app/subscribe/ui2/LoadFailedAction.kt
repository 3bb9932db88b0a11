package app.subscribe.ui2

import androidx.lifecycle.lifecycleScope
import app.subscribe.ui.PhoneLoginClickBlock
import app.subscribe.ui.SingleProductFragment

/** Retry on the single-product page: its product is loaded again. */
class LoadFailedAction(private val fragment: SingleProductFragment, private val kind: Int) : RetryCallback {
    override fun onRetry() {
        fragment.loadingDialog.show()
        AppContext.launch(fragment.lifecycleScope, PhoneLoginClickBlock(fragment, 0))
    }
}
