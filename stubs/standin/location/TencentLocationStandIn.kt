// Stand-in for the device and server part of the Tencent location SDK (TencentLocationManager and
// its TencentLocationRequest), which needs the phone's native library and Tencent's servers and whose
// classes fail the JVM's bytecode verifier. It reports fixes through the SDK's own TencentLocation,
// TencentPoi and TencentLocationListener types, from Android's LocationManager, with the address
// and nearby places from android.location.Geocoder, so a fix set on the device (or by a test)
// reaches the app.
package standin.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentPoi

class TencentLocationStandIn private constructor(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val registered = HashMap<TencentLocationListener, LocationListener>()

    /** Names the places around a fix (a test gives it its answers through Robolectric's shadow). */
    val geocoder = Geocoder(context)

    /** As TencentLocationManager: 0 when the request runs, 1 without location permission. */
    fun requestLocationUpdates(intervalMillis: Long, listener: TencentLocationListener, looper: Looper) =
        register(intervalMillis, listener, looper, once = false)

    fun requestSingleFreshLocation(listener: TencentLocationListener, looper: Looper) =
        register(0L, listener, looper, once = true)

    fun removeUpdates(listener: TencentLocationListener) {
        registered.remove(listener)?.let { manager.removeUpdates(it) }
    }

    fun getLastKnownLocation(): TencentLocation? = lastFix()?.let { toTencent(it) }

    private fun register(intervalMillis: Long, listener: TencentLocationListener, looper: Looper, once: Boolean): Int {
        if (!granted()) return 1
        removeUpdates(listener)
        val last = lastFix()
        // When a stored fix exists, the listener gets it at once, inside this call, however old it
        // is, and no provider is asked. The real SDK calls back later on the looper with a new
        // fix.
        if (once && last != null) {
            listener.onLocationChanged(toTencent(last), TencentLocation.ERROR_OK, "OK")
            return 0
        }
        val androidListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (once) removeUpdates(listener)
                listener.onLocationChanged(toTencent(location), TencentLocation.ERROR_OK, "OK")
            }

            override fun onProviderDisabled(provider: String) =
                listener.onStatusUpdate(provider, TencentLocationListener.STATUS_DISABLED, "disabled")

            override fun onProviderEnabled(provider: String) =
                listener.onStatusUpdate(provider, TencentLocationListener.STATUS_ENABLED, "enabled")

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }
        registered[listener] = androidListener
        for (provider in providers()) {
            manager.requestLocationUpdates(provider, intervalMillis, 0f, androidListener, looper)
        }
        if (last != null) listener.onLocationChanged(toTencent(last), TencentLocation.ERROR_OK, "OK")
        return 0
    }

    private fun granted() = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun providers() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { manager.allProviders.contains(it) && manager.isProviderEnabled(it) }

    private fun lastFix() = providers().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    private fun toTencent(location: Location): TencentLocation {
        val places = if (Geocoder.isPresent()) {
            runCatching { @Suppress("DEPRECATION") geocoder.getFromLocation(location.latitude, location.longitude, 10) }
                .getOrNull().orEmpty()
        } else emptyList()
        return Fix(location, places)
    }

    /** A fix as the SDK reports it; what Android cannot tell stays empty. */
    private class Fix(private val location: Location, private val places: List<Address>) : TencentLocation {
        private val first = places.firstOrNull()
        override fun getProvider(): String = location.provider ?: TencentLocation.GPS_PROVIDER
        /**
         * Latitude and longitude are passed on as Android gives them. The real SDK shifts them to
         * GCJ-02 by default, so in mainland China its positions can lie some hundreds of metres
         * from these.
         */
        override fun getLatitude() = location.latitude
        override fun getLongitude() = location.longitude
        override fun getAltitude() = location.altitude
        override fun getAccuracy() = location.accuracy
        override fun getName(): String = first?.featureName.orEmpty()
        override fun getAddress(): String = first?.getAddressLine(0).orEmpty()
        override fun getNation(): String = first?.countryName.orEmpty()
        override fun getProvince(): String = first?.adminArea.orEmpty()
        override fun getCity(): String = first?.locality.orEmpty()
        override fun getDistrict(): String = first?.subLocality.orEmpty()
        override fun getTown(): String = ""
        override fun getVillage(): String = ""
        override fun getStreet(): String = first?.thoroughfare.orEmpty()
        override fun getStreetNo(): String = first?.subThoroughfare.orEmpty()
        override fun getAreaStat(): Int = 0
        override fun getPoiList(): List<TencentPoi> = places.map { Place(it, location) }
        override fun getBearing() = location.bearing
        override fun getSpeed() = location.speed
        override fun getTime() = location.time
        override fun getElapsedRealtime() = location.elapsedRealtimeNanos / 1_000_000
        override fun getGPSRssi() = 0
        override fun getIndoorBuildingId(): String = ""
        override fun getIndoorBuildingFloor(): String = ""
        override fun getIndoorLocationType() = 0
        override fun getDirection() = location.bearing.toDouble()
        override fun getCityCode(): String = ""
        override fun getCityPhoneCode(): String = ""
        override fun getCoordinateType() = 0 // WGS84, as Android reports it
        /**
         * Always 0, even for a fix from a mock or test provider, which the real SDK reports as 1.
         */
        override fun isMockGps() = 0
        override fun getExtra() = location.extras ?: Bundle()
    }

    /** A nearby place: the geocoder's address with its feature name. */
    private class Place(private val address: Address, private val from: Location) : TencentPoi {
        override fun getName(): String = address.featureName ?: address.getAddressLine(0).orEmpty()
        override fun getAddress(): String = address.getAddressLine(0).orEmpty()
        override fun getCatalog(): String = ""
        override fun getDistance(): Double {
            val result = FloatArray(1)
            Location.distanceBetween(from.latitude, from.longitude, address.latitude, address.longitude, result)
            return result[0].toDouble()
        }
        override fun getLatitude() = address.latitude
        override fun getLongitude() = address.longitude
        override fun getUid(): String = ""
        override fun getDirection(): String = ""
    }

    companion object {
        private var instance: TencentLocationStandIn? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) =
            instance?.takeIf { it.context === context.applicationContext }
                ?: TencentLocationStandIn(context.applicationContext).also { instance = it }
    }
}
