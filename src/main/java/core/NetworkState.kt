/*
 * Answers whether the active network reports internet capability, asking the system service again
 * on every read through one lazily created instance.
 */
package core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.callaren.phonelogin.PhoneLoginHelper

/** Whether the device has a network that reaches the internet. */
class NetworkState private constructor() {
    val connectivityManager: ConnectivityManager?
        get() = PhoneLoginHelper.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val isAvailable: Boolean
        get() = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    companion object {
        /**
         * Created on first access. Kotlin's default lazy mode is synchronized, so concurrent first
         * calls still share one instance.
         */
        val instance by lazy { NetworkState() }
    }
}
