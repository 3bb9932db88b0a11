package app.subscribe.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** App-wide state of the subscribe layer: whether the device is online. */
object AppConfig {
    val networkLazy = lazy { NetworkState(AppContext.context) }
}

/** Tracks the default network; [networkCallback] must be registered to follow changes. */
class NetworkState(context: Context) {
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)

    @Volatile
    private var available = connectivityManager?.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val networkCallback: ConnectivityManager.NetworkCallback? = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            available = true
        }

        override fun onLost(network: Network) {
            available = false
        }
    }

    fun isAvailable(): Boolean = available
}
