/*
 * Builds a location watermark from two parts, time and address, plus a coordinate block that is
 * not stored as a part. buildWatermarkInfo records the time as epoch milliseconds and the address
 * from LocationData. updateTexts reads the parts by index and pulls coordinates from LocationData
 * directly. Coordinates are split into a hemisphere label and a number, across four text views, by
 * showCoordinates. This path is used both on refresh and through updateCoordinate.
 */
package watermark

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.LinearTextsBinding
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 位置水印
 */
class LocationWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<LinearTextsBinding>(context, time = time) {
    /**
     * Time and Coordinate format to an empty string. Location passes through unchanged, and every
     * other type is wrapped by R.string.four_part.
     */
    override fun formatPart(type: PropertyType, value: String): String {
        return when (type) {
            PropertyType.Location -> value
            PropertyType.Time, PropertyType.Coordinate -> ""
            else -> context.getString(R.string.four_part, context.getString(R.string.zsdk_app_w_r_p), value)
        }
    }

    override fun getPartLabel(type: PropertyType): String {
        return when(type) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            else -> ""
        }
    }

    override fun updateTexts() {
        // Index 0 must be the Time part holding decimal milliseconds, and index 1 must be the
        // Location part, as buildWatermarkInfo orders them.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.tvTime.text =
            context.getString(
                R.string.four_part,
                context.getString(R.string.time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(
                    Date(
                        time
                    )
                )
            )
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[1].isShow) View.VISIBLE else View.GONE
        // The coordinates are destructured as a pair. If LocationData or its coordinates are null,
        // the elvis branch fills the four coordinate views with fallback strings. showCoordinates
        // returns Unit, not null, so that branch never runs after a successful display.
        LocationData.getInstance(context)?.coordinates?.let { (latitude, longitude) ->
            showCoordinates(latitude, longitude)
        } ?: let {
            binding.textThree.text = context.getString(R.string.none_gps_info)
            binding.textTwo.text = context.getString(R.string.not_support_gps)
            binding.textFive.text = context.getString(R.string.not_location_info)
            binding.textFour.text = context.getString(R.string.not_support_gps)
        }
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val address = LocationData.getInstance(context)?.address
        val location = if (address != null) address else context.getString(R.string.zsdk_app_n_l_p)
        // Only Time and Location are stored, so coordinate visibility is not restored by
        // applyWatermarkInfo.
        return WatermarkInfo(
            7,
            arrayListOf(
                WatermarkProperty(
                    PropertyType.Time,
                    time.toString()
                ),
                WatermarkProperty(
                    PropertyType.Location,
                    location,
                    address != null
                )
            )
        )
    }

    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        showCoordinates(latitude, longitude)
    }

    override fun getManualLocation(): String? {
        return if (BaseWatermarkView.locationEdited) binding.tvAddress.text.toString() else null
    }

    override fun setCoordinateVisible(visible: Boolean) {
        // The whole coordinate container is hidden, not the four individual text views.
        binding.llCoordinate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    val show = it.isShow
                    binding.tvTime.visibility = if (show) View.VISIBLE else View.GONE
                }

                PropertyType.Location -> {
                    showLocation(it.value, it.isShow)
                }

                else -> {
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCoordinates(latitude: Double, longitude: Double) {
        // Zero counts as north or east. Negative values pick R.string.zsdk_app_s_l_g or
        // R.string.zsdk_app_w_l instead.
        val n = if (latitude >= 0) context.getString(R.string.north_latitude) else context.getString(R.string.zsdk_app_s_l_g)
        val e = if (longitude >= 0) context.getString(R.string.east_longitude) else context.getString(R.string.zsdk_app_w_l)
        // Locale.US guarantees a '.' decimal separator, so the split below always yields two
        // pieces. For example, -12.3 becomes "-12.30", then "12.30" after the sign is removed,
        // then ["12", "30"] for R.string.lati.
        val lati = String.format(Locale.US, "%.2f", latitude)
        val parts = lati.replace("-", "").split(".")
        val latiS = context.getString(R.string.lati, parts[0], parts[1])
        val longi = String.format(Locale.US, "%.2f", longitude)
        // Kotlin's split with a String delimiter is literal, not a regex, so "." splits on the dot
        // itself.
        val parts1 = longi.replace("-", "").split(".")
        // Longitude is also formatted with R.string.lati, and the hemisphere label carries the
        // direction.
        val longiS = context.getString(R.string.lati, parts1[0], parts1[1])
        binding.textThree.text = n
        binding.textTwo.text = latiS
        binding.textFive.text = e
        binding.textFour.text = longiS
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    override fun setTime(time: Long) {
        // The time is combined with the R.string.time label through R.string.four_part. The stored
        // Time part is not updated.
        binding.tvTime.text = context.getString(R.string.four_part, context.getString(R.string.time), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun getViewBinding(): LinearTextsBinding {
        // The inflated view is added manually because attachToRoot is false, and the binding wraps
        // that same view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_location_base, this, false)
        addView(view)
        val binding = LinearTextsBinding.bind(view)
        return binding
    }
}
