/*
 * Renders a compact watermark with time, date and weekday, an address line, a remark and a
 * photographer line on StatsLinearBinding. buildWatermarkInfo produces four properties in the
 * order Time, Location, Remark, PhotoPerson, with no coordinate entry. The location value is
 * stored already wrapped in the address label, as are the remark and the photographer. setLocation
 * adds that label when it is missing, and getManualLocation strips it again when reading an edited
 * address. updateTexts redraws all fields from the stored info by position.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.binding.StatsLinearBinding
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

class TimeAddressView(context: Context, time: Long) : BaseWatermarkView<StatsLinearBinding>(context, null, time) {
    var time: Long? = null
    override fun getViewBinding(): StatsLinearBinding {
        return StatsLinearBinding.inflate(LayoutInflater.from(context), this, true)
    }
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocation = context.getString(R.string.zsdk_app_n_l_p)
        val address = LocationData.getInstance(context)?.address
        val addressDetail = address ?: defaultLocation

        val props = mutableListOf<WatermarkProperty>()
        props.add(WatermarkProperty(PropertyType.Time, time.toString()))
        // The address is hidden when LocationData has none. The fallback string still goes inside
        // the label, so the stored value is never bare.
        props.add(WatermarkProperty(PropertyType.Location, context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_a_p), addressDetail), address != null))
        props.add(WatermarkProperty(PropertyType.Remark, context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_r_p), context.getString(R.string.zsdk_app_w_r_d))))
        // The photographer default reuses the same default text resource as the remark.
        props.add(WatermarkProperty(PropertyType.PhotoPerson, context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_p_p_g), context.getString(R.string.zsdk_app_w_r_d))))

        return WatermarkInfo(12, props)
    }
    override fun getManualLocation(): String? {
        return if (locationEdited) {
            // The address text carries a "label：" prefix that is not part of the location
            val label = context.getString(R.string.zsdk_app_w_a_p) + "："
            binding.tvAddress.text.toString().removePrefix(label)
        } else null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            // Every type here, Time included, gets a label prefix. The remark label again covers
            // unknown types.
            PropertyType.Time -> context.getString(R.string.watermark_label_format, context.getString(R.string.watermark_time_prefix), text)
            PropertyType.Location -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_a_p), text)
            PropertyType.Remark -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_r_p), text)
            PropertyType.PhotoPerson -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_p_p_g), text)
            else -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_r_p), text)
        }
    }
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { part: WatermarkProperty ->
            when (part.type) {
                // For Time only the visibility changes. The clock text itself is written by
                // setTime or updateTexts.
                PropertyType.Time -> binding.tvTime.visibility = if (part.isShow) VISIBLE else GONE
                PropertyType.Location -> showLocation(part.value, part.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.text = part.value
                    binding.tvRemark.visibility = if (part.isShow) VISIBLE else GONE
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPhotographer.text = part.value
                    binding.tvPhotographer.visibility = if (part.isShow) VISIBLE else GONE
                }
                else -> {}
            }
        }
    }
    override fun setLocation(location: String) {
        super.setLocation(location)
        val locationPrefix = context.getString(R.string.zsdk_app_w_a_p)
        // Skips wrapping when the text already starts with the address label, such as a stored
        // Location value from buildWatermarkInfo. This keeps the prefix from being doubled.
        if (location.startsWith(locationPrefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.watermark_label_format, locationPrefix, location)
        }
    }
    override fun setTime(time: Long) {
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the Long
        // needs no Date wrapper here. The \n in the pattern is copied literally, which puts the
        // weekday on a second line.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.labelTwo.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            PropertyType.PhotoPerson -> context.getString(R.string.zsdk_app_p_p_g)
            else -> ""
        }
    }
    override fun updateTexts() {
        // Indices 0 to 3 follow the order from buildWatermarkInfo, and parts[1] is shown as
        // stored, with its label already included. A non-numeric time value or fewer than four
        // parts throws.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.labelTwo.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[1].isShow) VISIBLE else GONE
        // Only the remark and photographer text is set here. Their visibility is left unchanged.
        binding.tvRemark.text = watermarkInfo.parts[2].value
        binding.tvPhotographer.text = watermarkInfo.parts[3].value
    }
}
