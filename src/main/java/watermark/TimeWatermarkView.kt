/*
 * Renders an information-panel watermark: a clock and date block plus people-count, work-content,
 * location and remark rows, inflated from item_info_panel. buildWatermarkInfo creates the default
 * five parts in a fixed order: time, people number, work content, location, remark.
 * applyWatermarkInfo stores those parts and toggles each row's visibility. updateTexts reads the
 * parts back by position, so that order must be kept whenever parts are added or reordered.
 * setLocation adds the address label to location text, and getManualLocation strips it again after
 * an edit.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.InfoPanelBinding
import com.google.android.material.imageview.ShapeableImageView
import com.tools.pay.huawei.R
import location.LocationData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Displays through InfoPanelBinding, which getViewBinding builds, and forwards the time argument
 * unchanged to the base constructor.
 */
class TimeWatermarkView(context: Context, time: Long) : BaseWatermarkView<InfoPanelBinding>(context,null,time) {
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Keeps the info so updateTexts can later read part values by index. Only visibility and
        // row text are set here, and the clock and date text comes from setTime or updateTexts.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { part ->
            when (part.type) {
                PropertyType.WorkContent ->{
                    binding.tvContent.visibility = if (part.isShow) VISIBLE else GONE
                    binding.tvContent.text = part.value
                }
                PropertyType.PeopleNumber ->{
                    binding.tvPeopleNumber.visibility = if (part.isShow) VISIBLE else GONE
                    binding.tvPeopleNumber.text = part.value
                }
                // The location row is handled by the inherited showLocation rather than being
                // toggled here.
                PropertyType.Location -> showLocation(part.value, part.isShow)
                PropertyType.Remark ->{
                    binding.tvRemark.visibility = if (part.isShow) VISIBLE else GONE
                    binding.tvRemark.text = part.value
                }
                // The time part shows or hides the whole clTime block, clock and date together,
                // and its value is not written to any view here.
                PropertyType.Time ->{
                    binding.clTime.visibility = if (part.isShow) VISIBLE else GONE
                }
                else ->{}
            }
        }
    }

    /**
     * Avoids doubling the label. If the text already contains the localized address word, it is
     * shown as-is; otherwise label_value wraps it with that word in front.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val address=context.getString(R.string.address)
        if(location.contains(address)){
            binding.tvAddress.text=location
        }else{
            binding.tvAddress.text=context.getString(R.string.label_value,address,location)
        }
    }

    override fun setTime(time: Long) {
        // Both formatters use the default locale and time zone. The clock gets 24-hour hours and
        // minutes, and the date view gets year/month/day, a line break, then the full weekday
        // name.
        binding.extraView.text= SimpleDateFormat("HH:mm").format(time)
        binding.labelView.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden address row takes no space in the panel.
     */
    override fun setAddressVisible(visible: Boolean) {
        if (visible){
            binding.tvAddress.visibility=VISIBLE
        }else{
            binding.tvAddress.visibility=GONE
        }

    }

    /**
     * Returns null unless the location was edited. After an edit it removes the address label
     * followed by a full-width colon. If the shown text does not start with exactly that prefix,
     * removePrefix leaves it whole and the label stays in the result.
     */
    override fun getManualLocation(): String? {
        return if(locationEdited){
            val prefix="${context.getString(R.string.address)}："
            binding.tvAddress.text.toString().removePrefix(prefix)
        }else{
            null
        }
    }

    override fun updateTexts() {
        // Depends on the part order from buildWatermarkInfo. Index 0 must hold epoch milliseconds
        // as decimal text, or toLong throws NumberFormatException. A list of fewer than five parts
        // throws IndexOutOfBoundsException.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.extraView.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.labelView.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        binding.tvPeopleNumber.text = watermarkInfo.parts[1].value
        binding.tvContent.text = watermarkInfo.parts[2].value
        binding.tvAddress.text = watermarkInfo.parts[3].value
        // Only the address row re-reads its show flag here; the other rows keep the visibility
        // that applyWatermarkInfo gave them.
        binding.tvAddress.visibility =if (watermarkInfo.parts[3].isShow){VISIBLE}else{GONE}
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    /**
     * Builds the display text for a part by putting the matching label in front through
     * label_value. Time yields an empty string, and any unlisted type falls back to the note
     * label, the same as Remark.
     */
    override fun formatPart(type: PropertyType, value: String): String {
        return when (type) {
            PropertyType.WorkContent ->context.getString(
                R.string.label_value,
                context.getString(R.string.work_content),
                value
            )
            PropertyType.PeopleNumber->context.getString(
                R.string.label_value,
                context.getString(R.string.number_of_people),
                value
            )
            PropertyType.Location-> context.getString(R.string.label_value,context.getString(R.string.address), value)
            PropertyType.Remark-> context.getString(R.string.label_value,context.getString(R.string.note), value)
            PropertyType.Time-> ""
            else -> context.getString(R.string.label_value,context.getString(R.string.note), value)
        }
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // Falls back to the location_advance string when LocationData returns no instance or has
        // no address.
        val defLocation = context.getString(R.string.location_advance)
        val locationData = LocationData.getInstance(context)
        val position = locationData?.address
        val location = position ?: defLocation
        val parts = mutableListOf<WatermarkProperty>().apply {
            // The add order fixes the indices 0 to 4 that updateTexts reads by position, so new
            // parts must go after these five.
            add(WatermarkProperty(PropertyType.Time, time.toString()))
            // People number and work content start as label_hint text, which receives the same
            // label twice.
            val numberOfPeople = context.getString(R.string.number_of_people)
            add(
                WatermarkProperty(
                    PropertyType.PeopleNumber,
                    context.getString(
                        R.string.label_hint,
                        numberOfPeople,
                        numberOfPeople
                    )
                )
            )
            val workContent = context.getString(R.string.work_content)
            add(
                WatermarkProperty(
                    PropertyType.WorkContent,
                    context.getString(
                        R.string.label_hint,
                        workContent,
                        workContent
                    )
                )
            )

            // The location row starts shown only when a real address was found. With no address,
            // the fallback text is still stored in the part but starts hidden.
            add(
                WatermarkProperty(
                    PropertyType.Location,
                    context.getString(
                        R.string.label_value, context.getString(R.string.address),
                        location
                    ),
                    position!=null
                )
            )
            // The remark row starts with the note label and the name string as its value.
            add(
                WatermarkProperty(
                    PropertyType.Remark,
                    context.getString(
                        R.string.label_value, context.getString(R.string.note),
                        context.getString(R.string.name),
                    )
                )
            )
        }
        return WatermarkInfo(type = 6, parts)
    }

    override fun getViewBinding(): InfoPanelBinding {
        // Inflated with attachToRoot false so the returned view is the layout root itself, then
        // attached with addView. The cast assumes that this root is a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.item_info_panel, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // Look up every required child; the first one missing is reported by its resource name
        var id = R.id.cl_time
        val clTime = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clTime != null) {
            id = R.id.card_view
            // card_view, fl_container, iv_icon and tv_title are only checked for presence and are
            // not kept in the binding.
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = R.id.fl_container
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, id)
                    if (divider != null) {
                        id = R.id.iv_icon
                        if (ViewBindings.findChildViewById<ShapeableImageView>(view, id) != null) {
                            id = R.id.tv_address
                            val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (tvAddress != null) {
                                id = R.id.tv_content
                                val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvContent != null) {
                                    id = R.id.tv_date
                                    val labelView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (labelView != null) {
                                        id = R.id.tv_people_number
                                        val tvPeopleNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (tvPeopleNumber != null) {
                                            id = R.id.tv_remark
                                            val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (tvRemark != null) {
                                                id = R.id.tv_time
                                                val extraView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (extraView != null) {
                                                    id = R.id.tv_title
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                        // Field names differ from the ids: tv_date becomes
                                                        // labelView and tv_time becomes extraView, and both
                                                        // are written by setTime and updateTexts.
                                                        return InfoPanelBinding(
                                                            root,
                                                            clTime,
                                                            divider,
                                                            tvAddress,
                                                            tvContent,
                                                            labelView,
                                                            tvPeopleNumber,
                                                            tvRemark,
                                                            extraView
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Returns the bare label for the editable parts, the same words formatPart puts in front. Time
     * and any unlisted type get an empty string.
     */
    override fun getPartLabel(type: PropertyType): String {
        return when (type) {
            PropertyType.Location -> context.getString(R.string.address)
            PropertyType.Remark -> context.getString(R.string.note)
            PropertyType.WorkContent -> context.getString(R.string.work_content)
            PropertyType.PeopleNumber -> context.getString(R.string.number_of_people)
            else -> ""
        }
    }
}
