package com.base.subscribe

import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The subscribe layer's view of the pay SDK's user. It holds the last user the pay SDK returned;
 * without one the user is neither logged in nor VIP.
 */
object UserManager {
    @Volatile
    private var localUser: UserInfo? = null

    @JvmStatic
    fun getLocalUserInfo(): UserInfo? = localUser

    @JvmStatic
    fun isVip(): Boolean = localUser?.isVip() == true

    @JvmStatic
    fun isLogin(): Boolean = !localUser?.paymentThirdPlatformUserId.isNullOrBlank()

    @JvmStatic
    @JvmOverloads
    fun updateUserInfo(user: UserInfo?, callback: ((UserInfo?) -> Unit)? = null) {
        localUser = user
        callback?.invoke(user)
    }

    /** Asks the pay SDK for the user, keeps it and hands it (null on failure) to [callback] on the main thread. */
    @JvmStatic
    fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        MainScope().launch {
            val user = withContext(Dispatchers.IO) { runCatching { PaySdk.queryUser() }.getOrNull() }
            updateUserInfo(user, callback)
        }
    }
}
