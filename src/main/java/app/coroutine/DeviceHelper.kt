/*
 * Logs errors under a fixed tag prefix, formats signed coordinates into a string resource with
 * unsigned two-decimal values plus N/S/E/W letters, and maps indices 0 to 17 onto watermark
 * property types, with any other index yielding None.
 */
package app.coroutine

import android.content.Context
import android.util.Log
import watermark.PropertyType

object DeviceHelper {
    fun logError(tag: String, message: String) {
        Log.e("SecurityComp10200303: $tag", message)
    }

    fun formatCoordinates(context: Context, latitude: Double, longitude: Double): String {
        val latitudeDirection = if (latitude >= 0) "N" else "S"
        val longitudeDirection = if (longitude >= 0) "E" else "W"

        // The minus sign is dropped because the letter carries the sign, so -33.456 becomes
        // "33.46" with "S"; the decimal separator follows the default locale.
        val formattedLatitude = String.format("%.2f", latitude).replace("-", "")
        val formattedLongitude = String.format("%.2f", longitude).replace("-", "")

        // Arguments go in longitude-then-latitude order.
        return context.getString(R.string.coordinates_format, formattedLongitude, longitudeDirection, formattedLatitude, latitudeDirection)
    }
}

fun fromIndex(index: Int): PropertyType = when (index) {
    0 -> PropertyType.Title
    1 -> PropertyType.Time
    2 -> PropertyType.Location
    3 -> PropertyType.Coordinate
    4 -> PropertyType.Remark
    5 -> PropertyType.WorkArea
    6 -> PropertyType.WorkContent
    7 -> PropertyType.WorkManager
    8 -> PropertyType.OfficeName
    9 -> PropertyType.PeopleNumber
    10 -> PropertyType.Altitude
    11 -> PropertyType.BrandImage
    12 -> PropertyType.ContactInformation
    13 -> PropertyType.PhotoPerson
    14 -> PropertyType.TestIc
    15 -> PropertyType.DeliveryPerson
    16 -> PropertyType.DesignUnit
    17 -> PropertyType.SurveyUnit
    else -> PropertyType.None
}
