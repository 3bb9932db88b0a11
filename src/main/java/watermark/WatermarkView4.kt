/*
 * Renders a watermark layout whose fields come from a list of labeled WatermarkProperty entries.
 * buildWatermarkInfo makes the default list, and applyWatermarkInfo stores that list and copies
 * each entry's text and visibility into the bound views. updateTexts reads the time back out of
 * the stored list and re-applies every entry, so watermarkInfo must already hold a Time entry
 * before it runs. Label lookup, text formatting and location display all draw on the same string
 * resources, so entry text and view text carry the same label prefixes.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding.ActivityLifecycleHook
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

// String R.string.zsdk_app_w_l_v joins a label with its text; R.string.zsdk_app_w_c_d builds the default text for a label.
class WatermarkView4 @JvmOverloads constructor(
    context: Context, time: Long
) : BaseWatermarkView<ActivityLifecycleHook>(context, time = time) {
    override fun getViewBinding(): ActivityLifecycleHook {
        // Inflating with this view as parent and attachToParent set to true adds the layout as a
        // child of this view.
        return ActivityLifecycleHook.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setTime(time: Long) {
        // EEEE gives the full weekday name and HH gives a 0–23 hour; SimpleDateFormat built this
        // way uses the device's default locale and time zone.
        binding.tvTime.text = SimpleDateFormat("yyyy/MM/dd  EEEE  HH:mm").format(Date(time))
    }

    override fun updateTexts() {
        // The Time entry holds the milliseconds as decimal text; first throws
        // NoSuchElementException when no Time entry exists, and toLong throws
        // NumberFormatException when the text isn't a number.
        val time = watermarkInfo.parts
            .first { it.type == PropertyType.Time }.value.toLong()

        binding.tvTitle.text = "· ${context.getString(R.string.zsdk_app_p_a_t)} ·"
        // Uses the same pattern as setTime, so the view shows the time held in watermarkInfo.
        binding.tvTime.text = SimpleDateFormat("yyyy/MM/dd  EEEE  HH:mm").format(Date(time))

        // Re-applies every entry so that text and visibility match the stored list after the title
        // and time are refreshed.
        applyWatermarkInfo(watermarkInfo)
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val unit = context.getString(R.string.zsdk_app_n_l_p)
        // Null when getInstance returns null or has no address; the zsdk_app_n_l_p text then fills
        // in, and the Location entry starts hidden.
        val locationData = LocationData.getInstance(context)?.address
        val location = locationData ?: unit

        val workManagerV = context.getString(R.string.zsdk_app_w_c_m_p)
        val workAreaV = context.getString(R.string.zsdk_app_w_c_a_p)

        val remarkLabel = context.getString(R.string.zsdk_app_w_r_p)
        val remarkValue = context.getString(R.string.zsdk_app_w_r_d)

        val list = mutableListOf<WatermarkProperty>()

        // The time is stored as its decimal text so that updateTexts can parse it back with
        // toLong.
        list.add(WatermarkProperty(PropertyType.Time, time.toString(), true))

        val locationLabel = context.getString(R.string.zsdk_app_w_a_p)
        list.add(
            WatermarkProperty(
                type = PropertyType.Location,
                value = context.getString(R.string.zsdk_app_w_l_v, locationLabel, location),
                isShow = locationData != null
            )
        )

        // Default entries pass their label twice into zsdk_app_w_c_d. Besides Time and Location,
        // only WorkArea, WorkContent and Remark start visible.
        list.add(
            WatermarkProperty(
                type = PropertyType.WorkArea,
                value = context.getString(R.string.zsdk_app_w_c_d, workAreaV, workAreaV),
                isShow = true
            )
        )

        list.add(
            WatermarkProperty(
                type = PropertyType.WorkManager,
                value = context.getString(R.string.zsdk_app_w_c_d, workManagerV, workManagerV),
                isShow = false
            )
        )

        val workContentV = context.getString(R.string.zsdk_app_a_c_p)
        list.add(
            WatermarkProperty(
                type = PropertyType.WorkContent,
                value = context.getString(R.string.zsdk_app_w_c_d, workContentV, workContentV),
                isShow = true
            )
        )

        val recordingPersonV = context.getString(R.string.zsdk_app_a_r_p)
        // PhotoPerson uses the zsdk_app_a_r_p label, the same one getPartLabel and formatPart give
        // for this type.
        list.add(
            WatermarkProperty(
                type = PropertyType.PhotoPerson,
                value = context.getString(R.string.zsdk_app_w_c_d, recordingPersonV, recordingPersonV),
                isShow = false
            )
        )

        val principalUnitV = context.getString(R.string.zsdk_app_c_u_p)
        list.add(
            WatermarkProperty(
                type = PropertyType.OfficeName,
                value = context.getString(R.string.zsdk_app_w_c_d, principalUnitV, principalUnitV),
                isShow = false
            )
        )

        val planUnitV = context.getString(R.string.zsdk_app_d_u_p)
        list.add(
            WatermarkProperty(
                type = PropertyType.DesignUnit,
                value = context.getString(R.string.zsdk_app_w_c_d, planUnitV, planUnitV),
                isShow = false
            )
        )

        val surveyUnitV = context.getString(R.string.zsdk_app_s_u_p)
        list.add(
            WatermarkProperty(
                type = PropertyType.SurveyUnit,
                value = context.getString(R.string.zsdk_app_w_c_d, surveyUnitV, surveyUnitV),
                isShow = false
            )
        )

        // Remark is joined with zsdk_app_w_l_v and a separate default value, not built with
        // zsdk_app_w_c_d.
        list.add(
            WatermarkProperty(
                type = PropertyType.Remark,
                value = context.getString(R.string.zsdk_app_w_l_v, remarkLabel, remarkValue),
                isShow = true
            )
        )

        // Every info this view builds has type 14, and applyWatermarkInfo visits the entries in
        // this list order.
        return WatermarkInfo(type = 14, parts = list)
    }

    override fun applyWatermarkInfo(info: WatermarkInfo) {
        // Stores the info before applying it, so a later updateTexts reads its time from this
        // list.
        watermarkInfo = info
        // Types with no matching case fall to the empty branch. If a type appears twice, each
        // entry is applied in turn, so the last one's text and visibility win.
        info.parts.forEach { part ->
            when (part.type) {
                PropertyType.Time -> {
                    // For Time only visibility is set here; its text comes from setTime or
                    // updateTexts.
                    binding.tvTime.isVisible = part.isShow
                }
                PropertyType.Location -> {
                    // Location is handed to showLocation rather than written into tvLocation
                    // directly.
                    showLocation(part.value, part.isShow)
                }
                PropertyType.DesignUnit -> {
                    binding.tvDesignUnit.isVisible = part.isShow
                    binding.tvDesignUnit.text = part.value
                }
                PropertyType.SurveyUnit -> {
                    binding.tvSurveyUnit.isVisible = part.isShow
                    binding.tvSurveyUnit.text = part.value
                }
                PropertyType.PhotoPerson -> {
                    // PhotoPerson text goes into tvAcceptancePerson, and OfficeName text goes into
                    // tvCompany.
                    binding.tvAcceptancePerson.isVisible = part.isShow
                    binding.tvAcceptancePerson.text = part.value
                }
                PropertyType.OfficeName -> {
                    binding.tvCompany.isVisible = part.isShow
                    binding.tvCompany.text = part.value
                }
                PropertyType.WorkManager -> {
                    binding.tvManager.isVisible = part.isShow
                    binding.tvManager.text = part.value
                }
                PropertyType.WorkArea -> {
                    binding.tvArea.isVisible = part.isShow
                    binding.tvArea.text = part.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.isVisible = part.isShow
                    binding.tvContent.text = part.value
                }
                PropertyType.Remark -> {
                    binding.tvRemark.isVisible = part.isShow
                    binding.tvRemark.text = part.value
                }
                else -> {
                }
            }
        }
    }

    override fun getManualLocation(): String? {
        // Returns text only when locationEdited is set. removePrefix strips the label followed by
        // a full-width colon '：' and leaves the text unchanged when it doesn't start with exactly
        // that.
        return if (locationEdited) {
            val prefix = "${context.getString(R.string.zsdk_app_w_a_p)}："
            binding.tvLocation.text.toString().removePrefix(prefix)
        } else null
    }

    override fun setAddressVisible(visible: Boolean) {
        // Toggles only the location view; the Location entry's isShow is left as it was.
        binding.tvLocation.isVisible = visible
    }

    override fun setLocation(location: String) {
        // The base behavior runs first. The label is then added only when the text doesn't already
        // contain it, so passing an already labeled location keeps it as is instead of labeling it
        // twice.
        super.setLocation(location)
        val prefix = context.getString(R.string.zsdk_app_w_a_p)
        if (location.contains(prefix)) {
            binding.tvLocation.text = location
        } else {
            binding.tvLocation.text = context.getString(R.string.zsdk_app_w_l_v, prefix, location)
        }
    }

    /**
     * Returns the bare label for a type; Time and any unlisted type get an empty string.
     */
    override fun getPartLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.PhotoPerson -> context.getString(R.string.zsdk_app_a_r_p)
            PropertyType.DesignUnit -> context.getString(R.string.zsdk_app_d_u_p)
            PropertyType.SurveyUnit -> context.getString(R.string.zsdk_app_s_u_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            PropertyType.WorkArea -> context.getString(R.string.zsdk_app_w_c_a_p)
            PropertyType.WorkContent -> context.getString(R.string.zsdk_app_a_c_p)
            PropertyType.WorkManager -> context.getString(R.string.zsdk_app_w_c_m_p)
            PropertyType.OfficeName -> context.getString(R.string.zsdk_app_c_u_p)
            else -> ""
        }
    }

    /**
     * Unlike getPartLabel, Time has its own label here and unlisted types fall back to the remark
     * label; the result is that label joined with text through zsdk_app_w_l_v.
     */
    override fun formatPart(propertyType: PropertyType, text: String): String {
        val label = when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsdk_app_w_a_p)
            PropertyType.PhotoPerson -> context.getString(R.string.zsdk_app_a_r_p)
            PropertyType.DesignUnit -> context.getString(R.string.zsdk_app_d_u_p)
            PropertyType.SurveyUnit -> context.getString(R.string.zsdk_app_s_u_p)
            PropertyType.Remark -> context.getString(R.string.zsdk_app_w_r_p)
            PropertyType.WorkArea -> context.getString(R.string.zsdk_app_w_c_a_p)
            PropertyType.WorkContent -> context.getString(R.string.zsdk_app_a_c_p)
            PropertyType.WorkManager -> context.getString(R.string.zsdk_app_w_c_m_p)
            PropertyType.OfficeName -> context.getString(R.string.zsdk_app_c_u_p)
            PropertyType.Time -> context.getString(R.string.zsdk_app_w_t_p)
            else -> context.getString(R.string.zsdk_app_w_r_p)
        }
        return context.getString(R.string.zsdk_app_w_l_v, label, text)
    }
}
