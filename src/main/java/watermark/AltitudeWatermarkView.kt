/*
 * Renders a watermark overlay showing the time, date, weekday, an address and an altitude readout
 * whose icon and vertical position depend on the altitude. buildWatermarkInfo reads the last
 * address and altitude from LocationData and produces three parts in the fixed order Time,
 * Location, Altitude. updateTexts reads those parts back by index, so the two methods must keep
 * the same order. setAltitude picks an icon and a bias that setCurAltitude writes into the
 * layout's constraints. Manual address edits reach firstText through setLocation, and
 * getManualLocation hands that text back only once locationEdited is set.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import app.binding.GroupedOverlayBinding

import location.LocationData

import java.text.SimpleDateFormat
import java.util.Date

class AltitudeWatermarkView @JvmOverloads constructor(
    context: Context,
    watermarkTime: Long
) : BaseWatermarkView<GroupedOverlayBinding>(context, null, watermarkTime) {
    /**
     * Cloning the live constraints first keeps every other constraint in contentLayout intact;
     * only tvStroke's vertical bias changes, where 0 pins it to the top and 1 to the bottom.
     */
    private fun setCurAltitude(bias: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setVerticalBias(app.R.id.tvStroke, bias)
        constraintSet.applyTo(binding.contentLayout)
    }

    override fun getPartLabel(type: PropertyType) = when (type) {
        PropertyType.Location -> context.getString(app.R.string.location_address)
        PropertyType.Remark -> context.getString(app.R.string.remark)
        else -> ""
    }

    /**
     * Time and Coordinate give empty text and Location passes through unchanged. Any other type,
     * Altitude included, is wrapped in the remark_value template after the Remark label.
     */
    override fun formatPart(type: PropertyType, value: String) = when (type) {
        PropertyType.Time, PropertyType.Coordinate -> ""
        PropertyType.Location -> value
        else -> context.getString(app.R.string.remark_value, getPartLabel(PropertyType.Remark), value)
    }

    override fun getViewBinding(): GroupedOverlayBinding {
        val binding = GroupedOverlayBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        return binding
    }

    /**
     * A null result tells the caller there is no manual address, so the stored location stays in
     * use until locationEdited is set.
     */
    override fun getManualLocation(): String? {
        if (locationEdited) {
            return binding.firstText.text.toString()
        }
        return null
    }

    override fun updateTexts() {
        // Parts are read by their position in the list built by buildWatermarkInfo
        val items = watermarkInfo.parts
        // The Time part holds the watermark id as a decimal string, which is read here as epoch
        // milliseconds.
        val time = items[0].value.toLong()
        binding.thirdText.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.secondText.text = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
        binding.fourthText.text = SimpleDateFormat("EEEE").format(Date(time))
        binding.firstText.text = items[1].value
        // A missing altitude was stored as the localized "unknown" text, so that value is skipped
        // rather than parsed. Any other value must be an integer string, or toInt throws.
        if (items[2].value != context.getString(app.R.string.unknown) &&
            items[2].value != null
        ) {
            setAltitude(items[2].value.toInt())
        }
        // Visibility comes from the part's isShow flag, which buildWatermarkInfo set only when
        // LocationData had an altitude.
        binding.groupView.isVisible = items[2].isShow
    }

    override fun buildWatermarkInfo(watermarkId: Long): WatermarkInfo {
        val unknown = context.getString(app.R.string.unknown)
        val lastAddress = LocationData.getInstance(context)?.address
        val address = lastAddress ?: unknown
        val lastAltitude = LocationData.getInstance(context)?.altitude
        val altitude = lastAltitude ?: unknown

        val parts = mutableListOf(
            WatermarkProperty(PropertyType.Time, watermarkId.toString()),
            WatermarkProperty(PropertyType.Location, address, lastAddress != null),
            WatermarkProperty(PropertyType.Altitude, altitude, lastAltitude != null)
        )
        return WatermarkInfo(5, parts)
    }

    override fun onFirstAltitudeSet() {
        binding.groupView.isVisible = true
    }

    override fun setAltitude(altitude: Int) {
        // Example bands: 1500 gives the top icon at bias 0.24, 300 gives 0.68 and -20 gives 0.91.
        // Exactly 1000 matches none of the first three tests and lands in the else branch, which
        // gives the same result as 0–999.
        when {
            altitude > 1000 -> {
                binding.iconView.setImageResource(app.R.drawable.ic_page_more)
                setCurAltitude(0.24f)
            }
            altitude >= 0 && altitude < 1000 -> {
                binding.iconView.setImageResource(app.R.drawable.ic_page_left)
                setCurAltitude(0.68f)
            }
            altitude < 0 -> {
                binding.iconView.setImageResource(app.R.drawable.ic_page_nom)
                setCurAltitude(0.91f)
            }
            else -> {
                binding.iconView.setImageResource(app.R.drawable.ic_page_left)
                setCurAltitude(0.68f)
            }
        }
        binding.labelView.text = altitude.toString()
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.firstText.text = location
    }

    override fun setTime(time: Long) {
        // DateFormat.format accepts a Long as epoch milliseconds, so no Date wrapper is needed for
        // the first two fields.
        binding.thirdText.text = SimpleDateFormat("HH:mm").format(time)
        binding.secondText.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.fourthText.text = SimpleDateFormat("EEEE").format(Date(time))
    }
}
