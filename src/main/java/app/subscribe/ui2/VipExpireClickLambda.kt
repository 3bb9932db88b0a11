/*
 * A View click handler tied to a VipExpireDialog whose invoke performs no action.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

/** VipExpireDialog 的点击回调，不做任何处理。 */
class VipExpireClickLambda(val dialog: VipExpireDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
    }
}
