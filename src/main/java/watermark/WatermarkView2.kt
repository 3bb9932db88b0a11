/*
 * Renders a watermark overlay showing time, date, address, remark and delivery person, driven by a
 * WatermarkInfo whose parts list holds those entries. buildWatermarkInfo creates the parts in the
 * order Time, Location, Remark, DeliveryPerson from the capture time, the cached location address
 * and string resources. updateTexts reads them back by index, while applyWatermarkInfo matches
 * them by type. formatPart, getPartLabel, setLocation and getManualLocation share the same label
 * resources, so prefixes are added and stripped consistently.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.binding.WatermarkViewBinding
import location.LocationData

import java.text.SimpleDateFormat
import java.util.Date

class WatermarkView2(
    context: Context,
    time: Long
) : BaseWatermarkView<WatermarkViewBinding>(context, null, time) {

    /**
     * Passing true attaches the inflated layout as children of this view itself.
     */
    override fun getViewBinding(): WatermarkViewBinding =
        WatermarkViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Fills the views from the parts in order: time, location, remark, delivery person.
    override fun updateTexts() {
        // The index reads rely on the part order written by buildWatermarkInfo. Part 0 carries
        // epoch milliseconds as a decimal string.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        // EEEE yields the full weekday name in the default locale, followed by year, month and day
        // separated by dots.
        binding.tvDate.text = SimpleDateFormat("EEEE yyyy.MM.dd").format(Date(time))
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.visibility = if (!watermarkInfo.parts[1].isShow) View.GONE else View.VISIBLE
        binding.tvRemark.text = watermarkInfo.parts[2].value
        binding.tvDeliveryPerson.text = watermarkInfo.parts[3].value
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defAddress = context.getString(R.string.zsdk_app_n_l_p)

        // A missing LocationData instance or address falls back to the default string. The
        // Location part is marked shown only when a real address was found, so the fallback stays
        // hidden.
        val locationAddress = LocationData.getInstance(context)?.address
        val address = locationAddress ?: defAddress
        val parts = mutableListOf<WatermarkProperty>()
        parts += WatermarkProperty(PropertyType.Time, time.toString())
        parts += WatermarkProperty(
            PropertyType.Location,
            context.getString(
                R.string.format_mark_label_value,
                context.getString(R.string.zsdk_app_w_a_p), address
            ),
            locationAddress != null
        )
        // Remark and DeliveryPerson start with the same default value resource, each behind its
        // own label.
        parts += WatermarkProperty(
            PropertyType.Remark,
            context.getString(
                R.string.format_mark_label_value,
                context.getString(R.string.zsdk_app_w_r_p),
                context.getString(R.string.zsdk_app_w_r_d)
            )
        )
        parts += WatermarkProperty(
            PropertyType.DeliveryPerson,
            context.getString(
                R.string.format_mark_label_value,
                context.getString(R.string.zsdk_delivery_person_prefix),
                context.getString(R.string.zsdk_app_w_r_d)
            )
        )

        return WatermarkInfo(
            type = 13,
            parts = parts
        )
    }

    /**
     * Re-applies the same label prefix that buildWatermarkInfo uses to raw text for the three
     * labelled types. Time and any other type pass through unchanged.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.format_mark_label_value, context.getString(R.string.zsdk_app_w_a_p), text)
        PropertyType.Remark -> context.getString(R.string.format_mark_label_value, context.getString(R.string.zsdk_app_w_r_p), text)
        PropertyType.DeliveryPerson -> context.getString(R.string.format_mark_label_value, context.getString(R.string.zsdk_delivery_person_prefix), text)
        else -> text
    }

    /**
     * Gives the bare label for the labelled types and an empty string for every other type.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            PropertyType.DeliveryPerson -> context.getString(R.string.zsdk_delivery_person_prefix)
            else -> ""
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val addressLabel = context.getString(R.string.zsdk_app_w_a_p)
        // Avoids a doubled prefix: text that already begins with the address label is shown as is,
        // and anything else is wrapped in the label format.
        if (location.startsWith(addressLabel)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.format_mark_label_value, addressLabel, location)
        }
    }

    /**
     * Updates only the views. The Time part stored in watermarkInfo keeps its earlier value.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text = SimpleDateFormat("EEEE yyyy.MM.dd").format(Date(time))
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Stored first so a later updateTexts reads these parts rather than the previous ones.
        this.watermarkInfo = watermarkInfo

        for (propertyPart in watermarkInfo.parts) {
            when (propertyPart.type) {
                PropertyType.Time -> {
                    // The Time flag hides or shows the time text and the date container together.
                    binding.tvTime.visibility = if (propertyPart.isShow) View.VISIBLE else View.GONE
                    binding.llDate.visibility = if (propertyPart.isShow) View.VISIBLE else View.GONE
                }

                PropertyType.Location -> showLocation(propertyPart.value, propertyPart.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (propertyPart.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = propertyPart.value
                }

                PropertyType.DeliveryPerson -> {
                    binding.tvDeliveryPerson.visibility = if (propertyPart.isShow) View.VISIBLE else View.GONE
                    binding.tvDeliveryPerson.text = propertyPart.value
                }

                else -> {}
            }
        }
    }

    override fun getManualLocation(): String? {
            // Returns null unless the address was edited. Otherwise removePrefix strips the label
            // plus a full-width colon, and leaves the text unchanged if it does not start with
            // exactly that.
            return if (locationEdited) {
                val addressLabel = context.getString(R.string.zsdk_app_w_a_p) + "："
                binding.tvAddress.text.toString().removePrefix(addressLabel)
            } else null
        }
}
