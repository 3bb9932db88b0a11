/*
 * Supplies app-specific callbacks to the subscription SDK. Anti-fraud setup is delegated to the
 * owning AppSDKInitializer, and login is reported as true unless force-login payment is enabled,
 * in which case the default check decides.
 */
package com.quarolia.zsdksyxj

import androidx.annotation.Keep
import com.base.subscribe.InitListener
import com.base.subscribe.SubInitManager
import ad.report.ReportCounter

class PayInitListener(val initializer: AppSDKInitializer) : InitListener {

    @Keep
    override fun isCheckVipByXHService(): Boolean {
        return super.isCheckVipByXHService()
    }

    override fun initOaId() {

    }

    override fun initAntiFraud() {

        initializer.prepareAntiFraud()

    }

    override fun onPromotionPlanLoaded(plan: ReportCounter) {

    }

    override fun isLogin(): Boolean {
        return if (SubInitManager.isForceLoginPay())
            super.isLogin()
        else
            true
    }
}
