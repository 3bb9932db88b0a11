/*
 * Two separate checks for whether traffic may be going through a VPN. One scans network interface
 * names; the other asks ConnectivityManager about the transports of the active network.
 */
package ad.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils {

    /**
     * Only interfaces that are up contribute a name; a down interface is checked as "", which
     * matches nothing. A name containing "tun", "ppp" or "pptp" anywhere, such as "tun0" or
     * "ppp1", returns true. A socket error is printed and treated as no VPN.
     */
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    String deviceName = "";
                    if (networkInterface.isUp()) {
                        deviceName = networkInterface.getName();
                    }
                    if (deviceName.contains("tun") || deviceName.contains("ppp") || deviceName.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when the service, the active network or its capabilities are unavailable.
     * getSystemService(Class) and getActiveNetwork require API 23.
     */
    public static boolean hasVpnTransport(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }

        return false;
    }
}
