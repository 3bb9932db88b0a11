package com.base.subscribe

import ad.report.ReportCounter

/**
 * Hooks the app hands to [SubInitManager.init].
 */
interface InitListener {
    fun isCheckVipByXHService(): Boolean = false

    fun initOaId()

    fun initAntiFraud()

    fun onPromotionPlanLoaded(plan: ReportCounter)

    /** Whether the user counts as logged in before paying; by default the pay account's login. */
    fun isLogin(): Boolean = UserManager.isLogin()
}
