/*
 * Completes a WeChat login with the auth code, then clears the stored auth callback.
 */
package com.tools.pay

import com.tools.pay.platform.WeChatPlatform

internal suspend fun payLogin(code: String) {
    val callback = WeChatPlatform.authCallback as? LoginListener
    PayAuth.login(0, code, null, callback)
    WeChatPlatform.authCallback = null
}
