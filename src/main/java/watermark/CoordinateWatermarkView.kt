/*
 * Renders a watermark panel with time, address, coordinates, a remark and a photographer line,
 * built on BaseWatermarkView. buildWatermarkInfo reads the current address and coordinates from
 * LocationData and turns them into an ordered list of five properties. When either value is
 * missing, that entry gets a fallback string and is hidden. applyWatermarkInfo stores a given info
 * and pushes each part's text and visibility into the inflated InfoLinearBinding. updateTexts
 * redraws every field from the stored info by list position, and the time travels through all of
 * this as its millisecond value in string form.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.binding.InfoLinearBinding
import app.coroutine.DeviceHelper
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

class CoordinateWatermarkView(context: Context, time: Long) : BaseWatermarkView<InfoLinearBinding>(context, null, time) {
    override fun getViewBinding(): InfoLinearBinding {
        // Inflates with attachToParent set to true, so the layout is added as a child of this view
        // instead of being returned as a detached tree.
        return InfoLinearBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Five parts in fixed order: Time, Location, Coordinate, Remark, PhotoPerson. updateTexts
     * reads indices 0 to 4 by position, so the order must not change.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocation = context.getString(R.string.zsdk_app_n_l_p)
        val address = LocationData.getInstance(context)?.address
        // If LocationData has no instance or no address, the fallback string is used as the value,
        // but isShow below is false, so the address row starts hidden.
        val addressDetail = address ?: defaultLocation
        val coordinates = LocationData.getInstance(context)?.coordinates
        // The coordinates pair is formatted from its first and second values. A null instance or a
        // null pair yields the fallback string and a hidden coordinate row.
        val coordinateStr = coordinates?.let { DeviceHelper.formatCoordinates(context, it.first, it.second) } ?: defaultLocation

        val props = mutableListOf<WatermarkProperty>()
        // The time is stored as its decimal millisecond string, so 1700000000000 becomes
        // "1700000000000", which updateTexts turns back into a Long with toLong.
        props.add(WatermarkProperty(
            type = PropertyType.Time,
            value = time.toString()
        ))
        props.add(WatermarkProperty(
            type = PropertyType.Location,
            value = addressDetail,
            isShow = address != null
        ))
        props.add(WatermarkProperty(
            type = PropertyType.Coordinate,
            value = coordinateStr,
            isShow = coordinates != null
        ))
        // Remark and photographer pass no isShow argument, so they take WatermarkProperty's
        // default for that parameter.
        props.add(WatermarkProperty(
            type = PropertyType.Remark,
            value = context.getString(R.string.watermark_label_format,
                context.getString(R.string.zsdk_app_w_r_p), context.getString(R.string.zsdk_app_w_r_d))
        ))
        val personPrefix = context.getString(R.string.zsdk_app_p_p_g)
        props.add(WatermarkProperty(
            type = PropertyType.PhotoPerson,
            value = context.getString(R.string.watermark_photo_person_format,
                personPrefix, personPrefix)
        ))

        return WatermarkInfo(11, props)
    }
    override fun getManualLocation(): String? {
        // Returns the address text only once locationEdited is set, and null otherwise, so an
        // untouched address is not reported as a manual one.
        return if (locationEdited) {
            binding.firstText.text.toString()
        } else null
    }

    override fun updateCoordinate(latitude: Double, longitude: Double) {
        // Runs the base update first, then writes the formatted pair into tvCoordinate, because
        // applyWatermarkInfo never sets that view's text.
        super.updateCoordinate(latitude, longitude)
        binding.tvCoordinate.text = DeviceHelper.formatCoordinates(context, latitude, longitude)
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) VISIBLE else GONE
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.clAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Time parts fall into the empty else branch, and a Coordinate part only toggles
        // visibility. The coordinate text comes from updateCoordinate or updateTexts.
        watermarkInfo.parts.forEach { part ->
            when (part.type) {
                PropertyType.Location -> showLocation(part.value, part.isShow)
                PropertyType.Coordinate -> setCoordinateVisible(part.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.text = part.value
                    binding.tvRemark.visibility = if (part.isShow) VISIBLE else GONE
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPeople.text = part.value
                    binding.tvPeople.visibility = if (part.isShow) VISIBLE else GONE
                }
                else -> {}
            }
        }
    }
    /**
     * Time and Coordinate map to an empty string, and Location passes through without a label.
     * Remark, photographer and any other type are wrapped in the label format, with the remark
     * label also used for unknown types.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> ""
            PropertyType.Location -> text
            PropertyType.Coordinate -> ""
            PropertyType.Remark -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_r_p), text)
            PropertyType.PhotoPerson -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_p_p_g), text)
            else -> context.getString(R.string.watermark_label_format, context.getString(R.string.zsdk_app_w_r_p), text)
        }
    }
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            PropertyType.PhotoPerson -> context.getString(R.string.zsdk_app_p_p_g)
            else -> ""
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.firstText.text = location
    }

    override fun setTime(time: Long) {
        // SimpleDateFormat without a Locale uses the default locale and time zone, so the clock,
        // date and weekday name follow the device settings.
        binding.seventhText.text = SimpleDateFormat("HH:mm:ss").format(Date(time))
        binding.thirdText.text = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
        binding.fourthText.text = SimpleDateFormat("EEEE").format(Date(time))
    }
    override fun updateTexts() {
        // Relies on the order built by buildWatermarkInfo. A non-numeric time value throws
        // NumberFormatException, and fewer than five parts throws IndexOutOfBoundsException.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.seventhText.text = SimpleDateFormat("HH:mm:ss").format(Date(time))
        binding.thirdText.text = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
        binding.fourthText.text = SimpleDateFormat("EEEE").format(Date(time))
        binding.firstText.text = watermarkInfo.parts[1].value
        binding.clAddress.visibility = if (watermarkInfo.parts[1].isShow) VISIBLE else GONE
        binding.tvCoordinate.text = watermarkInfo.parts[2].value
        binding.tvCoordinate.visibility = if (watermarkInfo.parts[2].isShow) VISIBLE else GONE
        // Remark and photographer get only their text here. Their visibility is not changed by
        // this method.
        binding.tvRemark.text = watermarkInfo.parts[3].value
        binding.tvPeople.text = watermarkInfo.parts[4].value
    }
}
