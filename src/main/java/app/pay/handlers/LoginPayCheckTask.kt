/*
 * Decides what follows a successful login on the multi-product page: a VIP user is told so and the
 * activity closes, while anyone else, including a null user, continues payment.
 */
package app.pay.handlers

import android.app.Activity
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

/**
 * 登录成功后的支付检测
 */
class LoginPayCheckTask(
    private val user: User?,
    private val fragment: SubMultiProductsFragment,
    private val activity: Activity
) {
    fun start() {
        if (user?.isVip() == true) {
            fragment.showToast(R.string.str_pay_already_vip)
            activity.finish()
        } else {
            fragment.continuePayAfterLogin()
        }
    }
}
