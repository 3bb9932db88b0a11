package location

import android.content.Context
import android.content.SharedPreferences
import app.pay.sku.SubscriptionHelper

/**
 * The app's preference store: the last place the watermark showed (address, coordinates,
 * altitude), the user's privacy consent and the notification switch.
 */
class LocationData private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("location_data", Context.MODE_PRIVATE)

    val locationKey = "location"
    val altitudeKey = "altitude"
    val latitudeKey = "latitude"
    val longitudeKey = "longitude"
    val notificationKey = "notification_enabled"
    private val privacyKey = "privacy_agreed"
    private val savedCountKey = "saved_count"

    fun prefs(): SharedPreferences = prefs

    val address: String?
        get() = prefs.getString(locationKey, null)

    val altitude: String?
        get() = prefs.getString(altitudeKey, null)

    /** Latitude and longitude, stored as the raw bits of each Double; null until both are saved. */
    val coordinates: Pair<Double, Double>?
        get() = if (prefs.contains(latitudeKey) && prefs.contains(longitudeKey)) {
            Double.fromBits(prefs.getLong(latitudeKey, 0)) to Double.fromBits(prefs.getLong(longitudeKey, 0))
        } else null

    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun isPrivacyAgreed(): Boolean = prefs.getBoolean(privacyKey, false)

    /** Stores the user's consent to the privacy policy and user agreement. */
    fun setPrivacyAgreed() {
        prefs.edit().putBoolean(privacyKey, true).commit()
    }

    /** A paid feature: [block] runs for a VIP user; anyone else gets the plans page for [source]. */
    fun runAfterCheck(context: Context, source: String, block: () -> Unit) =
        SubscriptionHelper.openPlansPage(context, source, block)

    /** Counts a saved work. */
    fun onSaved(context: Context) {
        prefs.edit().putInt(savedCountKey, prefs.getInt(savedCountKey, 0) + 1).apply()
    }

    companion object {
        /** The store over the application's preferences; each call reads the same file. */
        @JvmStatic
        fun getInstance(context: Context): LocationData = LocationData(context.applicationContext)
    }
}
