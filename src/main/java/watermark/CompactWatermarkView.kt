/*
 * Builds and shows a compact watermark overlay: a short time line, a date line with the weekday,
 * an address, coordinates and a remark, all inflated into this view. buildWatermarkInfo makes a
 * four-part WatermarkInfo from the current time and LocationData. applyWatermarkInfo stores that
 * info and sets which parts are visible, and updateTexts then writes each part's text into the
 * bound views. setTime, setLocation and updateCoordinate change single views directly after the
 * info exists. The address and coordinates appear bare, and only the remark gets a label in front
 * of its text.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.binding.FiveTextBinding
import app.coroutine.DeviceHelper
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

internal class CompactWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<FiveTextBinding>(context = context, time = time) {

    override fun getViewBinding(): FiveTextBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.watermark_five_text, this, false)
        addView(view)
        return FiveTextBinding.bind(view)
    }

    /**
     * The address falls back to a default string when LocationData has none. In that case the
     * location part is hidden, because isShow is tied to address being non-null. The coordinate
     * part also falls back to the same default location string when coordinates are missing. The
     * coordinate and remark parts start hidden no matter what data exists.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocationText = context.getString(R.string.wc_mg_watermark_location_text_1)
        val address = LocationData.getInstance(context)?.address
        val locationText = address ?: defaultLocationText

        val defaultCoordinate = defaultLocationText
        val coordinateText = LocationData.getInstance(context)?.coordinates?.let {
            DeviceHelper.formatCoordinates(context, it.first, it.second)
        } ?: defaultCoordinate

        // The time is stored as epoch milliseconds in string form, and updateTexts parses it back
        // with toLong. Any other value in this slot would make that parse throw.
        val timeProperty =
            WatermarkProperty(type = PropertyType.Time, value = time.toString())
        val locationProperty = WatermarkProperty(
            type = PropertyType.Location,
            value = formatPart(PropertyType.Location, locationText),
            isShow = address != null
        )
        // The coordinate text skips formatPart because formatPart returns "" for Coordinate in
        // this class. It holds the bare formatted coordinates instead.
        val coordinateProperty = WatermarkProperty(
            type = PropertyType.Coordinate,
            value = coordinateText,
            isShow = false
        )
        val remarkProperty = WatermarkProperty(
            type = PropertyType.Remark,
            value = formatPart(
                PropertyType.Remark,
                context.getString(R.string.wc_mg_watermark_demo_text_2)
            ),
            isShow = false
        )
        // The parts must stay in this order: time, location, coordinate, remark. updateTexts reads
        // them by index 0 to 3, not by type.
        return WatermarkInfo(
            type = 15,
            parts = listOf(
                timeProperty,
                locationProperty,
                coordinateProperty,
                remarkProperty
            )
        )
    }

    /**
     * The views are filled by position in the parts list. Time, address and coordinate also get
     * their visibility here, but the remark only gets its text. Its visibility comes from
     * applyWatermarkInfo.
     */
    override fun updateTexts() {
        watermarkInfo.parts[0].value.toLong().let { time ->
            binding.secondView.text = context.getString(
                R.string.wc_mg_watermark_second_view_ground_title,
                SimpleDateFormat("HH:mm").format(Date(time))
            )
            binding.fourthView.text =
                SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))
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
     * The stored info is replaced first, so later updateTexts calls read the new parts. Each part
     * is then handled by its type, not its position. The Time flag shows or hides the whole clTime
     * container. Coordinate only toggles visibility and leaves the text alone.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { property ->
            when (property.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (property.isShow) VISIBLE else GONE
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
     * The raw Long goes straight to DateFormat.format, which accepts a Number as epoch
     * milliseconds. The result is the same as wrapping it in Date first, as updateTexts does.
     */
    override fun setTime(time: Long) {
        binding.secondView.text = context.getString(
            R.string.wc_mg_watermark_second_view_ground_title,
            "${SimpleDateFormat("HH:mm").format(time)}"
        )
        binding.fourthView.text = "${SimpleDateFormat("yyyy/MM/dd EEEE").format(time)}"
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The address view holds bare text in this layout, so an edited address is returned unchanged.
     * The result is null unless the base class flag says the location was edited.
     */
    override fun getManualLocation(): String? {
        return if (locationEdited) binding.tvAddress.text.toString() else null
    }

    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.wc_mg_watermark_location_title)

            PropertyType.Remark -> context.getString(R.string.wc_mg_watermark_remark_title)

            else -> {
                ""
            }
        }
    }

    /**
     * Location text passes through unchanged. Time and Coordinate become empty. Every other type,
     * meaning Remark here, is shown with the remark title through the title formatter. For
     * example, Remark with "Note" gives formatter(remark title, "Note").
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time, PropertyType.Coordinate -> ""

            PropertyType.Location -> text

            else -> context.getString(
                R.string.wc_mg_watermark_title_formatter,
                context.getString(R.string.wc_mg_watermark_remark_title),
                text
            )
        }
    }

    /**
     * The base class handles the new coordinates first, then the view shows them unlabelled. This
     * matches the bare form from buildWatermarkInfo.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        binding.tvCoordinate.text = DeviceHelper.formatCoordinates(context, latitude, longitude)
    }

    /**
     * The address is written without a label, so getManualLocation can read it back as is.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }
}
