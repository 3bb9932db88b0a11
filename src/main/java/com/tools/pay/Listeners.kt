package com.tools.pay

import com.tools.pay.entity.User

/** Platform login: onError(code, messageInfo, message) comes from PayCallback2. */
interface LoginListener : PayCallback2 {
    fun onSuccess(user: User?)
}

/** Platform auth code only, without logging in to the pay backend. */
interface AuthCodeListener : PayCallback2 {
    fun onSuccess(code: String)
}

/** Told on the main thread when PaySdk.init has registered (or not) and loaded the user. */
fun interface InitListener {
    fun onInitComplete(hasRegister: Boolean, user: User?)
}
