package com.tools.pay.platform

import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku

/** One pay channel (PaySdk.PAY_CHANNEL_*), picked by PlatformRegistry.getPlatform. */
interface IPlatform {
    val payChannel: Int

    fun login(request: LoginRequest, listener: LoginListener?)

    fun pay(request: PayRequest, callback: PayCallback)

    /** Lets a platform complete the backend's SKUs from its own store; most have nothing to add. */
    fun configureSkus(forceRefresh: Boolean, skus: List<Sku>) {}
}

interface PayCallback {
    fun onSuccess()

    fun onFail(code: Int, message: String? = null)
}
