/*
 * Builds a detail watermark from five parts (title, time, address, coordinate, remark) and binds
 * them to the views of the inflated detail layout. buildWatermarkInfo creates the parts in a fixed
 * order, using the current LocationData, and stores the time as decimal epoch milliseconds.
 * updateTexts reads that list by position, so it depends on the order. applyWatermarkInfo instead
 * matches each part by type to set visibility. Address and coordinate changes arrive through
 * setLocation and updateCoordinate, which first call the base class and then refresh the matching
 * text view.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.LinearTextBinding
import app.coroutine.DeviceHelper
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 详细水印
 */
class DetailWatermarkView2(context: Context, time: Long) :
    BaseWatermarkView<LinearTextBinding>(context, time = time) {
    /**
     * Location and Title values pass through unchanged. Every other type, including Time and
     * Coordinate, is wrapped by R.string.four_part with R.string.zsdk_app_w_r_p as the first
     * argument and the value as the second.
     */
    override fun formatPart(type: PropertyType, value: String): String {
        return when(type) {
            PropertyType.Location, PropertyType.Title -> value
            else -> context.getString(R.string.four_part, context.getString(R.string.zsdk_app_w_r_p), value)
        }
    }

    /**
     * Only Title, Location and Remark have labels. Time and Coordinate get an empty string.
     */
    override fun getPartLabel(type: PropertyType): String {
        return when(type) {
            PropertyType.Title -> context.getString(R.string.zsdk_app_c_t)
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            else -> ""
        }
    }

    /**
     * Parts are read by index, so the list must keep the order from buildWatermarkInfo. A list
     * shorter than five parts throws IndexOutOfBoundsException, and a non-numeric value at index 1
     * throws NumberFormatException.
     */
    override fun updateTexts() {
        binding.tvTitle.text = watermarkInfo.parts[0].value
        val time = watermarkInfo.parts[1].value.toLong()
        // The same milliseconds feed both views: tvTime gets hours and minutes, and tvDate gets
        // the date with the full weekday name, both in the default locale.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))
        binding.tvAddress.text = watermarkInfo.parts[2].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[2].isShow) View.VISIBLE else View.GONE
        binding.tvCoordinate.text = watermarkInfo.parts[3].value
        binding.tvCoordinate.visibility = if (watermarkInfo.parts[3].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // A missing LocationData instance and a null address both lead to the
        // R.string.zsdk_app_n_l_p fallback.
        val address = LocationData.getInstance(context)?.address
        val location = if (address != null) address else context.getString(R.string.zsdk_app_n_l_p)
        val coordinates = LocationData.getInstance(context)?.coordinates
        // The coordinate text falls back to the same string when there are no coordinates or when
        // formatCoordinates returns null.
        val coordinate = if (coordinates != null) {
            DeviceHelper.formatCoordinates(context, coordinates.first, coordinates.second) ?: context.getString(R.string.zsdk_app_n_l_p)
        } else {
            context.getString(R.string.zsdk_app_n_l_p)
        }
        // Only Location and Coordinate get an explicit show flag, which is true just when a real
        // value was found. The other three parts use WatermarkProperty's default for that
        // argument.
        return WatermarkInfo(
            2,
            arrayListOf(
                WatermarkProperty(
                    PropertyType.Title,
                    context.getString(R.string.zsdk_app_c_t_e)
                ),
                WatermarkProperty(
                    PropertyType.Time,
                    time.toString()
                ),
                WatermarkProperty(
                    PropertyType.Location,
                    location,
                    address != null
                ),
                WatermarkProperty(
                    PropertyType.Coordinate,
                    coordinate,
                    coordinates != null
                ),
                WatermarkProperty(
                    PropertyType.Remark,
                    context.getString(R.string.four_part, context.getString(R.string.zsdk_app_w_r_p), context.getString(R.string.zsdk_app_w_r_d))
                )
            )
        )
    }

    /**
     * The base class handles the coordinate first. Only then is the text refreshed from the new
     * latitude and longitude.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        binding.tvCoordinate.text = DeviceHelper.formatCoordinates(context, latitude, longitude)
    }

    /**
     * The shared static flag locationEdited on BaseWatermarkView decides this. When it is set, the
     * address view's current text is returned, otherwise null.
     */
    override fun getManualLocation(): String? {
        return if (BaseWatermarkView.locationEdited) binding.tvAddress.text.toString() else null
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Dispatch here is by type, not by index, so part order does not matter in this method. Types
     * without a branch are ignored.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Title -> {
                    val text = it.value
                    val show = it.isShow
                    binding.tvTitle.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvTitle.text = text
                }

                PropertyType.Time -> {
                    val show = it.isShow
                    binding.tvTime.visibility = if (show) View.VISIBLE else View.GONE
                    // One Time flag hides or shows both the time view and the date view.
                    binding.tvDate.visibility = if (show) View.VISIBLE else View.GONE
                }

                PropertyType.Location -> {
                    // Address text and visibility are left to the base class's showLocation.
                    showLocation(it.value, it.isShow)
                }

                PropertyType.Coordinate -> {
                    // Only visibility changes here. The coordinate text is not taken from the
                    // part's value.
                    setCoordinateVisible(it.isShow)
                }

                PropertyType.Remark -> {
                    val text = it.value
                    val show = it.isShow
                    binding.tvRemark.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvRemark.text = text
                }

                else -> {
                }
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    /**
     * DateFormat.format accepts the Long as a Number of epoch milliseconds, so no Date wrapper is
     * needed. Only the views change: the stored time part keeps its value.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(time)
    }

    override fun getViewBinding(): LinearTextBinding {
        // The layout is inflated with attachToRoot false and then added by hand, so this view
        // becomes its parent exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_detail, this, false)
        addView(view)
        val binding = LinearTextBinding.bind(view)
        return binding
    }
}
