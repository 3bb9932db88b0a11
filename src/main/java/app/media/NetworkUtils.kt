package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network checks. [connectivityManager] is the manager the pay buttons look up once and keep. */
object NetworkUtils {
    @JvmStatic
    var connectivityManager: ConnectivityManager? = null

    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isNetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
