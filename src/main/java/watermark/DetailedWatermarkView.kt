/*
 * Builds and shows a detailed watermark overlay in which the date and time, address, coordinates
 * and remark each sit on a labelled line. buildWatermarkInfo builds a four-part WatermarkInfo from
 * the current time and LocationData, and formatPart puts a label in front of each text part.
 * applyWatermarkInfo stores the info and sets visibility by part type, and updateTexts fills the
 * views by part index. setLocation, updateCoordinate and getManualLocation keep the
 * "<label>：<text>" shape intact. This lets an edited address be read back without its label.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.binding.DetailedWatermarkBinding
import app.coroutine.DeviceHelper
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

internal class DetailedWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<DetailedWatermarkBinding>(context = context, time = time) {

    override fun getViewBinding(): DetailedWatermarkBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.detailed_watermark, this, false)
        addView(view)
        return DetailedWatermarkBinding.bind(view)
    }

    /**
     * Location and coordinates each fall back to a default string when LocationData lacks them.
     * Each part is shown only when its real data exists.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocationText = context.getString(R.string.wc_mg_watermark_location_text_1)
        val address = LocationData.getInstance(context)?.address
        val locationText = address ?: defaultLocationText

        val defaultCoordinate = defaultLocationText
        val coordinates = LocationData.getInstance(context)?.coordinates
        val coordinateText = coordinates?.let {
            DeviceHelper.formatCoordinates(context, it.first, it.second)
        } ?: defaultCoordinate

        val timeProperty =
            WatermarkProperty(type = PropertyType.Time, value = time.toString())
        val locationProperty = WatermarkProperty(
            type = PropertyType.Location,
            value = formatPart(PropertyType.Location, locationText),
            isShow = address != null
        )
        // Unlike the time part, the coordinate value goes through formatPart, so it is stored with
        // the coordinate title in front.
        val coordinateProperty = WatermarkProperty(
            type = PropertyType.Coordinate,
            value = formatPart(PropertyType.Coordinate, coordinateText),
            isShow = coordinates != null
        )
        val remarkProperty = WatermarkProperty(
            type = PropertyType.Remark,
            value = formatPart(
                PropertyType.Remark,
                context.getString(R.string.wc_mg_watermark_demo_text_2)
            )
        )
        // Index order matters here: updateTexts reads parts[0] as the time in milliseconds, then
        // address, coordinate and remark.
        return WatermarkInfo(
            type = 8,
            parts = listOf(timeProperty, locationProperty, coordinateProperty, remarkProperty)
        )
    }

    /**
     * The info is saved before the views are touched, so updateTexts and getManualLocation work on
     * the same parts. A Time part only toggles tvTime, and Coordinate only toggles visibility.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { property ->
            when (property.type) {
                PropertyType.Time -> {
                    binding.tvTime.visibility = if (property.isShow) VISIBLE else GONE
                }

                PropertyType.Location -> {
                    showLocation(property.value, property.isShow)
                }

                PropertyType.Coordinate -> {
                    setCoordinateVisible(property.isShow)
                }

                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (property.isShow) VISIBLE else GONE
                    binding.tvRemark.text = property.value
                }

                else -> {}
            }
        }
    }

    /**
     * Date and time share one labelled line, built as formatter(date title, "yyyy/MM/dd EE
     * HH:mm"). The weekday uses the short EE form. The remark gets only its text here, and its
     * visibility comes from applyWatermarkInfo.
     */
    override fun updateTexts() {
        watermarkInfo.parts[0].value.toLong().let { time ->
            binding.tvTime.text = context.getString(
                R.string.wc_mg_watermark_title_formatter,
                context.getString(R.string.wc_mg_watermark_date_title),
                "${SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time))}"
            )
        }
        watermarkInfo.parts[1].apply {
            binding.tvAddress.text = value
            binding.tvAddress.visibility = if (isShow) VISIBLE else GONE
        }
        watermarkInfo.parts[2].apply {
            binding.tvCoordinate.text = value
            binding.tvCoordinate.visibility = if (isShow) VISIBLE else GONE
        }
        binding.tvRemark.text = watermarkInfo.parts[3].value
    }

    /**
     * The time is rebuilt in the same labelled form as updateTexts. Passing the raw Long to
     * DateFormat.format treats it as epoch milliseconds.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = context.getString(
            R.string.wc_mg_watermark_title_formatter,
            context.getString(R.string.wc_mg_watermark_date_title),
            "${SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)}"
        )
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) VISIBLE else GONE
    }

    override fun getManualLocation(): String? {
        // The address view shows "<label>：<address>", so the label is stripped off
        return if (locationEdited) binding.tvAddress.text.toString()
            .removePrefix(getPartLabel(PropertyType.Location) + "：") else null
    }

    /**
     * Time has no label here. This empty result is what makes formatPart return "" for Time.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.wc_mg_watermark_location_title)

            PropertyType.Coordinate -> context.getString(R.string.wc_mg_watermark_coordinate_title)

            PropertyType.Remark -> context.getString(R.string.wc_mg_watermark_remark_title)

            else -> ""
        }
    }

    /**
     * The text is wrapped with the part's label whenever a label exists. For example, Location
     * with "Main St" gives formatter(location title, "Main St"), while Time gives "".
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        val label = getPartLabel(propertyType)
        return if (label.isNotEmpty()) context.getString(
            R.string.wc_mg_watermark_title_formatter,
            label,
            text
        ) else ""
    }

    /**
     * The coordinate text is rebuilt with its title in the same shape formatPart makes, so this
     * view looks the same after a live update.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        binding.tvCoordinate.text = context.getString(
            R.string.wc_mg_watermark_title_formatter,
            context.getString(R.string.wc_mg_watermark_coordinate_title),
            DeviceHelper.formatCoordinates(context, latitude, longitude)
        )
    }

    /**
     * The address view always ends up holding a labelled line, which getManualLocation strips back
     * off.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val title = context.getString(R.string.wc_mg_watermark_location_title)
        // Text that already contains the location title is stored as is, so that the label is not
        // added twice. Other text is wrapped through the title formatter.
        if (location.contains(title)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(
                R.string.wc_mg_watermark_title_formatter,
                title,
                location
            )
        }
    }
}
