package com.base.subscribe.base

import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager

/** The login-before-paying rule shared by the purchase pages. */
internal object SubPayGate {
    /** Login before paying is on and the app's listener does not count the user as logged in. */
    fun needsLogin(): Boolean =
        SubInitManager.isForceLoginPay() && !(SubInitManager.initListener?.isLogin() ?: UserManager.isLogin())
}
