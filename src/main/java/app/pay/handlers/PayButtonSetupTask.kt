package app.pay.handlers

import com.common.pay.ui.SubMultiProductsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.anim.ShakeAnimationHelper

/**
 * 支付按钮处理逻辑
 */
class ViewInitTask(private val fragment: SubMultiProductsFragment) {
    suspend fun start() {
        // This only plays the shake animation on the fragment's pay button; animators run on the
        // main thread.
        withContext(Dispatchers.Main) {
            ShakeAnimationHelper.playShake(fragment.mPayButton)
        }
    }
}
