/*
 * Renders a card-style watermark with time, date and weekday fields, an address, formatted
 * coordinates and a remark line. buildWatermarkInfo builds four parts in the order Time, Location,
 * Coordinate, Remark from LocationData and string resources. updateTexts reads them back by index
 * 0–3, so that order must hold. applyWatermarkInfo instead matches each part by its type, showing
 * or hiding the matching views and storing the info. Coordinate and address visibility go through
 * setCoordinateVisible and setAddressVisible. Address edits land in valueOne, which
 * getManualLocation reads back once locationEdited is set.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater

import androidx.core.view.isVisible

import app.binding.CardStatsBinding

import app.coroutine.DeviceHelper

import location.LocationData

import java.text.SimpleDateFormat

class DetailWatermarkView @JvmOverloads constructor(
    context: Context,
    watermarkTime: Long
) : BaseWatermarkView<CardStatsBinding>(context, null, watermarkTime) {
    override fun getViewBinding(): CardStatsBinding {
        val binding = CardStatsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        return binding
    }

    override fun getPartLabel(type: PropertyType) = when (type) {
        PropertyType.Location -> context.getString(app.R.string.location_address)
        PropertyType.Remark -> context.getString(app.R.string.remark)
        else -> ""
    }

    /**
     * Same mapping as the altitude view: only Location keeps its raw value, and types other than
     * Time and Coordinate are wrapped with the Remark label.
     */
    override fun formatPart(type: PropertyType, value: String) = when (type) {
        PropertyType.Time, PropertyType.Coordinate -> ""
        PropertyType.Location -> value
        else -> context.getString(app.R.string.remark_value, getPartLabel(PropertyType.Remark), value)
    }

    override fun getManualLocation(): String? {
        if (locationEdited) {
            return binding.valueOne.text.toString()
        }
        return null
    }

    override fun updateTexts() {
        // Parts are read by their position in the list built by buildWatermarkInfo
        val items = watermarkInfo.parts
        // Part 0 carries the watermark id as a millisecond timestamp. The same instant fills the
        // time, date and weekday fields, e.g. "14:05", "2024/03/09" and the full day name.
        val time = items[0].value.toLong()
        binding.valueFive.text = SimpleDateFormat("HH:mm").format(time)
        binding.valueThree.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.valueSix.text = SimpleDateFormat("EEEE").format(time)
        binding.valueOne.text = items[1].value
        // Each row's visibility follows its part's isShow flag, which was false when LocationData
        // had no value for it.
        binding.containerLayout.isVisible = items[1].isShow
        binding.valueTwo.text = items[2].value
        binding.valueTwo.isVisible = items[2].isShow
        // The remark part has no visibility toggle here; only applyWatermarkInfo sets valueFour's
        // visibility.
        binding.valueFour.text = items[3].value
    }

    override fun buildWatermarkInfo(watermarkId: Long): WatermarkInfo {
        val unknown = context.getString(app.R.string.unknown)
        val lastAddress = LocationData.getInstance(context)?.address
        val address = lastAddress ?: unknown
        val coordinate = LocationData.getInstance(context)?.coordinates
        // Falls back to the localized "unknown" text when there are no coordinates, or when the
        // formatter returns null for them. The isShow flag follows only whether coordinates
        // existed.
        var coordinateText = unknown
        if (coordinate != null) {
            val formatted = DeviceHelper.formatCoordinates(context, coordinate.first, coordinate.second)
            if (formatted != null) {
                coordinateText = formatted
            }
        }

        // Only the Remark part passes isShow explicitly for none, so its default comes from
        // WatermarkProperty. Its value is already fully formatted, e.g. the remark label joined
        // with the default card remark.
        val parts = mutableListOf(
            WatermarkProperty(PropertyType.Time, watermarkId.toString()),
            WatermarkProperty(PropertyType.Location, address, lastAddress != null),
            WatermarkProperty(PropertyType.Coordinate, coordinateText, coordinate != null),
            WatermarkProperty(
                PropertyType.Remark,
                context.getString(
                    app.R.string.remark_value,
                    context.getString(app.R.string.remark),
                    context.getString(app.R.string.card_remark_default)
                )
            ),
        )
        return WatermarkInfo(0, parts)
    }

    override fun setTime(time: Long) {
        binding.valueFive.text = SimpleDateFormat("HH:mm").format(time)
        binding.valueThree.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.valueSix.text = SimpleDateFormat("EEEE").format(time)
    }

    /**
     * The base class handles the new position first, then the formatted text is written straight
     * into valueTwo. A null from the formatter leaves the field empty.
     */
    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        binding.valueTwo.text = DeviceHelper.formatCoordinates(context, latitude, longitude)
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.valueTwo.isVisible = visible
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.containerLayout.isVisible = visible
    }

    /**
     * Parts are matched by type here, not by position. Time's isShow hides the whole
     * contentLayout, and Location is routed through showLocation with its flag. Any type this card
     * lacks, such as Altitude, is ignored.
     */
    override fun applyWatermarkInfo(info: WatermarkInfo) {
        watermarkInfo = info
        info.parts.forEach { property ->
            when (property.type) {
                PropertyType.Time -> binding.contentLayout.isVisible = property.isShow
                PropertyType.Location -> showLocation(property.value, property.isShow)
                PropertyType.Coordinate -> setCoordinateVisible(property.isShow)
                PropertyType.Remark -> {
                    binding.valueFour.isVisible = property.isShow
                    binding.valueFour.text = property.value
                }
                else -> {}
            }
        }
    }

    /**
     * Keeps valueOne in step with the base class's location, so getManualLocation later returns
     * what was typed here.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.valueOne.text = location
    }
}
