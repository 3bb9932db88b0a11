package app.pay.handlers

import com.common.pay.ui.SubMultiProductsFragment
import ui.anim.ShakeAnimationHelper

/**
 * 支付按钮处理逻辑
 */
suspend fun setupPayButton(fragment: SubMultiProductsFragment) {
    // This only plays the shake animation on the fragment's pay button.
    ShakeAnimationHelper.playShake(fragment.mPayButton)
}
