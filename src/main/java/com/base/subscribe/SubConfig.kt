package com.base.subscribe

import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env
import com.tools.pay.PushConfig

/**
 * What the app hands to [SubInitManager.init]: build flags, the pay environment, the report
 * token ([baseTk], required), the page theme ([themeRes], a style of SubscribeTheme attributes)
 * and whether paying needs a login first.
 */
class SubConfig(
    val isDebug: Boolean,
    val versionCode: Int,
    val env: Env,
    val baseTk: String?,
    val themeRes: Int = 0,
    var isForceLoginPay: Boolean = false,
    val honorInitConfig: HonorInitConfig? = null,
    val pushConfig: PushConfig? = null,
) {
    override fun toString() =
        "SubConfig(isDebug=$isDebug, versionCode=$versionCode, env=$env, themeRes=$themeRes, isForceLoginPay=$isForceLoginPay)"
}
