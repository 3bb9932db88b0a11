/*
 * Renders a watermark card that shows time, work area, work content, manager, address and remark
 * lines from a WatermarkInfo. buildWatermarkInfo creates six parts in a fixed order: Time,
 * WorkArea, WorkContent, WorkManager, Location, Remark. updateTexts reads them back by position 0
 * to 5, so the two must keep the same order. applyWatermarkInfo matches parts by type instead,
 * setting each line's text and visibility. setTime and setLocation update single lines in place.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding.CardTextBinding
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The constructor's time argument is only passed on to BaseWatermarkView; it is not stored in the
 * time field below.
 */
class WatermarkView3(context: Context, time: Long) :
    BaseWatermarkView<CardTextBinding>(context, null, time) {

    var time: Long? = null

    /**
     * Every branch joins a label and the text with watermark_property_join, so formatted output
     * matches the default values built in buildWatermarkInfo. Unlisted types fall back to the
     * remark label.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.WorkArea -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.watermark_property_label_area),
                text
            )
            PropertyType.Time -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.watermark_property_label_time),
                text
            )
            PropertyType.Remark -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.text_remark),
                text
            )
            PropertyType.Location -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.watermark_property_label_address),
                text
            )
            PropertyType.WorkContent -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.watermark_property_label_content),
                text
            )
            PropertyType.WorkManager -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.watermark_property_label_manager),
                text
            )

            else -> context.getString(
                R.string.watermark_property_join,
                context.getString(R.string.text_remark),
                text
            )
        }
    }

    /**
     * Time has no branch here, so it falls into else and gets an empty label, even though
     * formatPart does give it a time label.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.WorkArea -> context.getString( R.string.watermark_property_label_area)
            PropertyType.Remark ->context.getString(R.string.text_remark)

            PropertyType.Location -> context.getString( R.string.watermark_property_label_address)
            PropertyType.WorkContent -> context.getString(R.string.watermark_property_label_content)
            PropertyType.WorkManager -> context.getString(R.string.watermark_property_label_manager)

            else -> ""
        }
    }
    override fun updateTexts() {
        // Index 0 is assumed to be the Time part holding epoch milliseconds as a decimal string,
        // as buildWatermarkInfo stores it; a non-numeric value makes toLong throw. The title shows
        // only hours and minutes, while tvTime shows the date, short weekday and time.
        binding.tvTitle.text =
            context.getString( R.string.text_time_template, ((SimpleDateFormat("HH:mm").format(Date(watermarkInfo.parts[0].value.toLong())))))
        binding.tvTime.text = context.getString(
            R.string.watermark_property_join,
            context.getString(R.string.watermark_property_label_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong()))
        )
        // Indexes 1 to 5 rely on the order WorkArea, WorkContent, WorkManager, Location, Remark
        // from buildWatermarkInfo; a list with fewer than six parts throws here.
        binding.tvArea.text = watermarkInfo.parts[1].value

        binding.tvContent.text = watermarkInfo.parts[2].value

        binding.tvManager.text = watermarkInfo.parts[3].value

        binding.tvAddress.text = watermarkInfo.parts[4].value
        binding.tvAddress.isVisible = watermarkInfo.parts[4].isShow
        binding.tvRemark.text = watermarkInfo.parts[5].value
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // Falls back to the not-found text when LocationData is unavailable or has no address.
        val defAddress = context.getString(R.string.address_not_found)
        val address = LocationData.getInstance(context)?.address
        val location = address ?: defAddress
        val parts = ArrayList<WatermarkProperty>()
        parts.add(WatermarkProperty(PropertyType.Time, time.toString()))
        // The default value joins the area label with itself, so the line reads as a label-style
        // placeholder until the user edits it. WorkContent and WorkManager below follow the same
        // pattern.
        parts.add(
            WatermarkProperty(
                PropertyType.WorkArea,
                context.getString(R.string.watermark_property_join, context.getString(R.string.watermark_property_label_area), context.getString(R.string.watermark_property_label_area))
            )
        )
        parts.add(
            WatermarkProperty(
                PropertyType.WorkContent,
                context.getString(R.string.watermark_property_join, context.getString(R.string.watermark_property_label_content), context.getString(R.string.watermark_property_label_content))
            )
        )
        parts.add(
            WatermarkProperty(
                PropertyType.WorkManager,
                context.getString(R.string.watermark_property_join, context.getString(R.string.watermark_property_label_manager), context.getString(
                    R.string.watermark_property_label_manager
                ))
            )
        )
        // The value always carries the address label, even when it holds the not-found text, so
        // setLocation and getManualLocation can treat the prefix consistently.
        parts.add(
            WatermarkProperty(
                PropertyType.Location,
                context.getString(R.string.watermark_property_join, context.getString(R.string.watermark_property_label_address), location),

                // The address line is shown only when an address was found
                address != null
            )
        )

        parts.add(
            WatermarkProperty(
                PropertyType.Remark,
                context.getString(R.string.watermark_property_join, context.getString(R.string.text_remark), context.getString(R.string.text_remark_default))
            )
        )
        // Parts are added in exactly the order updateTexts indexes them.
        return WatermarkInfo(1, parts)
    }

    override fun getViewBinding(): CardTextBinding {
        // Passing this with attachToParent true adds the inflated card directly as a child of this
        // view.
        return CardTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getManualLocation(): String? {
        // Strips the address label plus a full-width colon from the shown text, so the result only
        // matches when the join format uses that colon. Without a manual edit it returns null.
        return if (locationEdited) {
            binding.tvAddress.text.toString()
                .removePrefix(context.getString(R.string.watermark_property_label_address) + "：")
        } else {
            null
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }


    /**
     * The info is stored before the loop so later updateTexts calls see the same parts. Location
     * goes through showLocation from the base class rather than setting tvAddress directly.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                // Only visibility is set for Time; its text comes from updateTexts or setTime.
                // tvTitle is not hidden with it.
                PropertyType.Time -> {
                    binding.tvTime.isVisible = it.isShow
                }

                PropertyType.Location -> {
                    showLocation(it.value, it.isShow)
                }

                PropertyType.Remark -> {
                    binding.tvRemark.isVisible = it.isShow
                    binding.tvRemark.text = it.value
                }

                PropertyType.WorkArea -> {


                    binding.tvArea.isVisible = it.isShow
                    binding.tvArea.text = it.value
                }

                PropertyType.WorkContent -> {
                    binding.tvContent.isVisible = it.isShow
                    binding.tvContent.text = it.value
                }

                PropertyType.WorkManager -> {
                    binding.tvManager.isVisible = it.isShow
                    binding.tvManager.text = it.value
                }

                else -> {
                    // Other property types have no view in this layout
                }

            }
        }
    }


    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix =  context.getString(R.string.watermark_property_label_address)
        // Avoids doubling the prefix when the value already begins with the address label, for
        // example text that was produced by buildWatermarkInfo.
        if (location.startsWith(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text =  context.getString(R.string.watermark_property_join, prefix, location)
        }
    }

    /**
     * Uses the same two formats as updateTexts but takes the value directly, so it does not change
     * the stored Time part.
     */
    override fun setTime(value: Long) {
        binding.tvTitle.text = context.getString(R.string.text_time_template, SimpleDateFormat("HH:mm").format(Date(value)))
        binding.tvTime.text = context.getString(
            R.string.watermark_property_join,
            context.getString(R.string.watermark_property_label_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(value))
        )
    }
}
