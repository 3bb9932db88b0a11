/*
 * Builds and shows a card-style watermark with a time block, an address line and three text lines.
 * buildWatermarkInfo makes five parts in a fixed order: Time, Location, WorkManager, WorkContent,
 * Remark. updateTexts reads those parts by position, so that order must stay. applyWatermarkInfo
 * matches parts by type instead, so it also works on reordered lists. formatPart and getPartLabel
 * give each type the same label, which setLocation and getManualLocation add to or strip from the
 * address text.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DetailCardBinding
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class WatermarkCardView(context: Context, time: Long) : BaseWatermarkView<DetailCardBinding>(context, null, time) {

    /**
     * Time gets an empty string because its text is formatted from the raw milliseconds in
     * updateTexts and setTime. Any type not listed, including Remark, falls back to the remark
     * label.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> ""
            PropertyType.Location -> context.getString(R.string.watermark_part_format, context.getString(R.string.zsdk_app_w_i_a_p), text)
            PropertyType.WorkContent -> context.getString(R.string.watermark_part_format, context.getString(R.string.zsdk_app_w_i_c_p), text)
            PropertyType.WorkManager -> context.getString(R.string.watermark_part_format, context.getString(R.string.zsdk_app_w_i_m_p), text)
            else -> context.getString(R.string.watermark_part_format, context.getString(R.string.zsdk_app_w_r_p), text)
        }
    }

    /**
     * Unlike formatPart, unlisted types such as Time get an empty label rather than the remark
     * label.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_i_a_p)
            PropertyType.WorkContent -> context.getString(R.string.zsdk_app_w_i_c_p)
            PropertyType.WorkManager -> context.getString(R.string.zsdk_app_w_i_m_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            else -> ""
        }
    }

    override fun updateTexts() {
        // Needs at least five parts. Part 0 must hold epoch milliseconds as text, since that is
        // how buildWatermarkInfo stores it. Otherwise this throws an index or number-format error.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))

        binding.tvAddress.text = watermarkInfo.parts[1].value
        // Only the address visibility is refreshed here. Visibility for the other lines is set in
        // applyWatermarkInfo.
        binding.tvAddress.visibility = if (watermarkInfo.parts[1].isShow) View.VISIBLE else View.GONE

        binding.tvManager.text = watermarkInfo.parts[2].value
        binding.tvContent.text = watermarkInfo.parts[3].value
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val unknownPlaceholder = context.getString(R.string.zsdk_app_n_l_p)
        val locationData = LocationData.getInstance(context)
        // When no location instance or no address is available, the placeholder text is used
        // instead.
        val locationText = locationData?.address ?: unknownPlaceholder
        val properties = ArrayList<WatermarkProperty>()
        properties.add(WatermarkProperty(PropertyType.Time, time.toString()))
        // The third argument is true only when a real address exists, so the placeholder alone
        // gives false.
        properties.add(WatermarkProperty(PropertyType.Location, formatPart(PropertyType.Location, locationText), locationData?.address != null))
        val managerPrefix = getPartLabel(PropertyType.WorkManager)
        // The same label is passed twice into the hint format string.
        properties.add(WatermarkProperty(PropertyType.WorkManager, context.getString(R.string.watermark_part_hint_format, managerPrefix, managerPrefix)))
        val contentPrefix = getPartLabel(PropertyType.WorkContent)
        properties.add(WatermarkProperty(PropertyType.WorkContent, context.getString(R.string.watermark_part_hint_format, contentPrefix, contentPrefix)))
        properties.add(WatermarkProperty(PropertyType.Remark, formatPart(PropertyType.Remark, context.getString(R.string.zsdk_app_w_r_d))))
        // The parts are added in the order that updateTexts reads them by index.
        return WatermarkInfo(4, properties)
    }

    /**
     * Returns null unless the address was edited. removePrefix leaves the text unchanged when it
     * does not start with the label followed by a full-width colon.
     */
    override fun getManualLocation(): String? {
        return if (locationEdited) {
            val prefix = context.getString(R.string.zsdk_app_w_i_a_p) + "："
            binding.tvAddress.text.toString().removePrefix(prefix)
        } else null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Parts are matched by type, so any type not listed is ignored. For Time, only the
        // visibility of its block is set here.
        for (part in watermarkInfo.parts) {
            when (part.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (part.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Location -> {
                    showLocation(part.value, part.isShow)
                }
                PropertyType.WorkManager -> {
                    binding.tvManager.visibility = if (part.isShow) View.VISIBLE else View.GONE
                    binding.tvManager.text = part.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if (part.isShow) View.VISIBLE else View.GONE
                    binding.tvContent.text = part.value
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (part.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = part.value
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val locationText = context.getString(R.string.zsdk_app_w_i_a_p)
        // Text that already starts with the label is used as it is, so the label is never added
        // twice.
        if (location.startsWith(locationText)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.watermark_part_format, locationText, location)
        }
    }

    override fun setTime(time: Long) {
        // The Long is formatted directly here, while updateTexts wraps it in a Date first.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(time)
    }

    override fun getViewBinding(): DetailCardBinding {
        // The inflated layout is attached to this view as its child.
        return DetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
