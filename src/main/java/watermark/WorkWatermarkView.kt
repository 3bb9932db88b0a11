/*
 * Builds and shows a bordered watermark card with rows for time, work content, work area, manager,
 * address, remark and office name, all driven by a list of typed watermark properties.
 * buildWatermarkInfo creates that list in a fixed order with default texts made from label
 * strings. applyWatermarkInfo stores the list and sets each row's visibility and text by property
 * type, while updateTexts reads the same list back by position, so both rely on that order.
 * formatPart and getPartLabel map a property type to its label, and setLocation, setTime and
 * getManualLocation keep the address and time rows in a "label plus value" form.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.binding.CardDetailBinding
import com.tools.pay.huawei.R
import location.LocationData
import watermark.PropertyType.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 带边框的水印显示
 */
class WorkWatermarkView(context: Context, lastShowTime: Long)
    : BaseWatermarkView<CardDetailBinding>(context, null, lastShowTime) {


    /**
     * Wraps text in watermark_tooltip with the type's label as the first argument. For example,
     * Location with "Park Rd" gives watermark_tooltip(address label, "Park Rd"). Time uses the
     * time label, and any type not listed falls back to the remark label.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            Location -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_a_p),
                text
            )
            Time -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.time),
                text
            )
            Remark -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_r_p),
                text
            )
            WorkContent -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_w_c_p),
                text
            )

            WorkArea -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_w_a_p),
                text
            )

            WorkManager -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_w_m_p),
                text
            )

            OfficeName -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_o_n_p),
                text
            )

            else -> context.getString(
                R.string.watermark_tooltip,
                context.getString(R.string.zsdk_app_w_r_p),
                text
            )
        }
    }

    /**
     * Returns only the bare label. Unlike formatPart, Time gets an empty string here, as do
     * unlisted types.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when(propertyType){
            Time -> ""
            Location -> context.getString(R.string.zsdk_app_w_a_p)
            Remark -> context.getString(R.string.zsdk_app_w_r_p)
            WorkContent -> context.getString(R.string.zsdk_app_w_w_c_p)
            WorkArea -> context.getString(R.string.zsdk_app_w_w_a_p)
            WorkManager -> context.getString(R.string.zsdk_app_w_w_m_p)
            OfficeName -> context.getString(R.string.zsdk_app_w_o_n_p)
            else -> ""
        }
    }

    // Parts are read in the order they are added in buildWatermarkInfo
    override fun updateTexts() {
        // parts[0] holds epoch milliseconds as a decimal string, set in buildWatermarkInfo. toLong
        // throws NumberFormatException if that value is not numeric. The pattern uses the default
        // locale, so the EE weekday name follows the device language.
        binding.tvTime.text = context.getString(
            R.string.watermark_tooltip,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong())))
        // Indices 1 to 6 must match the add order in buildWatermarkInfo. A list with fewer than
        // seven parts throws IndexOutOfBoundsException.
        binding.tvContent.text = watermarkInfo.parts[1].value
        binding.tvArea.text = watermarkInfo.parts[2].value
        binding.tvManager.text = watermarkInfo.parts[3].value
        binding.tvAddress.text = watermarkInfo.parts[4].value
        // Only the address row's visibility is refreshed here. The other rows keep whatever
        // visibility applyWatermarkInfo last set.
        binding.tvAddress.visibility =
            if (watermarkInfo.parts[4].isShow) VISIBLE else GONE
        binding.tvRemark.text = watermarkInfo.parts[5].value
        binding.tvCompany.text = watermarkInfo.parts[6].value
    }


    override fun buildWatermarkInfo(lastShowTime: Long): WatermarkInfo {
        val addressNotGetText = context.getString(R.string.zsdk_app_n_l_p)
        val location = LocationData.getInstance(context)?.address
        // A null address leaves locationReady false, and that flag is passed with the Location
        // part below.
        val locationReady = location != null
        val locationText = location ?: addressNotGetText
        val list = arrayListOf<WatermarkProperty>()
        // Time is stored as the millisecond count in text form, which updateTexts later parses
        // back with toLong.
        list.add(WatermarkProperty(Time, lastShowTime.toString()))

        val workContent = context.getString(R.string.zsdk_app_w_w_c_p)
        val workArea = context.getString(R.string.zsdk_app_w_w_a_p)
        val workManager = context.getString(R.string.zsdk_app_w_w_m_p)
        val locationLabel = context.getString(R.string.zsdk_app_w_a_p)
        val officeName = context.getString(R.string.zsdk_app_w_o_n_p)

        // The work rows use zsdk_app_w_c_i with the label passed twice. The address and remark
        // rows use the two-argument watermark_tooltip instead.
        list.add(WatermarkProperty(WorkContent, context.getString(R.string.zsdk_app_w_c_i, workContent, workContent)))
        list.add(WatermarkProperty(WorkArea, context.getString(R.string.zsdk_app_w_c_i, workArea, workArea)))
        list.add(WatermarkProperty(WorkManager, context.getString(R.string.zsdk_app_w_c_i, workManager, workManager)))
        // When no address is known, the row text is the address label followed by the "not
        // obtained" text.
        list.add(WatermarkProperty(Location, context.getString(R.string.watermark_tooltip, locationLabel, locationText), locationReady))
        list.add(WatermarkProperty(Remark, context.getString(R.string.watermark_tooltip, context.getString(R.string.zsdk_app_w_r_p), context.getString(R.string.zsdk_app_w_r_d))))
        list.add(WatermarkProperty(OfficeName, context.getString(R.string.zsdk_app_w_c_i, officeName, officeName)))


        return WatermarkInfo(
            3,
            list
        )
    }

    override fun getManualLocation(): String? {
        // When locationEdited is false, this returns null. Otherwise the address label followed by
        // the full-width colon "：" is stripped from the row text. Text that lacks that exact
        // prefix is returned unchanged.
        return if (locationEdited) {
            binding.tvAddress.text.toString()
                .removePrefix("${context.getString(R.string.zsdk_app_w_a_p)}：")
        } else {
            null
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The info is stored before the loop, so a later updateTexts reads this same list.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { property ->
            when(property.type) {
                // Time only toggles visibility here; its text comes from setTime or updateTexts.
                Time -> {
                    binding.tvTime.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }
                Location -> {
                    // The address row is handed to showLocation with both the value and the show
                    // flag, instead of being set directly like the other rows.
                    showLocation(property.value, property.isShow)
                }
                Remark -> {
                    binding.tvRemark.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvRemark.text = property.value
                }
                WorkContent -> {
                    binding.tvContent.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvContent.text = property.value
                }
                WorkArea -> {
                    binding.tvArea.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvArea.text = property.value
                }
                WorkManager -> {
                    binding.tvManager.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvManager.text = property.value
                }
                OfficeName -> {
                    binding.tvCompany.visibility = if (property.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvCompany.text = property.value
                }
                else -> {

                }
            }
        }
    }

    override fun setLocation(location: String) {
        // The superclass call comes first. The label check then keeps the address from being
        // labelled twice: "Park Rd" is wrapped as watermark_tooltip(label, "Park Rd"), while text
        // already starting with the label is shown as given.
        super.setLocation(location)
        if (location.startsWith(context.getString(R.string.zsdk_app_w_a_p))) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text =
                context.getString(R.string.watermark_tooltip, context.getString(R.string.zsdk_app_w_a_p), location)
        }
    }

    override fun setTime(time: Long) {
        // The Long is passed straight to format as a millisecond count, using the same pattern and
        // default locale as updateTexts.
        binding.tvTime.text = context.getString(
            R.string.watermark_tooltip, context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun getViewBinding(): CardDetailBinding {
        // attachToParent is true, so the inflated card layout becomes a child of this view.
        val binding = CardDetailBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }
}
