/*
 * Meeting-minutes report template that gives ReportTemplateView its layout, container IDs and
 * starting field list, then fills the header text views from the properties it is given. bindViews
 * lets the base class bind first, then paints the info container with a blue shape whose top
 * corners alone are rounded. setProperties runs the base version first, then sends each default
 * property, chosen by id, to one text view through bindField. After every bound field, the info
 * container and both header containers are passed to hideIfNoVisibleChildren, so their state
 * follows the last field bound.
 */
package app.report.forms

import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.layout.FieldFactory
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType
import app.media.DisplayUtils
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * desc   : 会议纪要2
 */
class MeetingMinutesTwoView constructor(context: PuzzleReportActivity, attrs: AttributeSet?) : ReportTemplateView(context, attrs, 0) {
    override fun getLayoutId() = R.layout.layout_meeting_minutes_two
    override fun getContentContainerId() = R.id.content_flow_custom

    override fun getHeaderDefaultContainerId() = R.id.header_default_container
    override fun getHeaderCustomContainerId() = R.id.header_custom_container

    override fun getInitialProperties(): List<PuzzleHeaderProperty> = FieldFactory.fieldsFor(PuzzleType.MEETING_MINUTES_TWO)


    override fun bindViews() {
        super.bindViews()
        // The lookup can return null when the layout has no info_container; in that case the
        // styling is skipped.
        val view = this.findViewById<android.view.ViewGroup>(R.id.info_container)
        if (view != null) {
            val context = view.context
            // Converting 10dp to pixels lets the corner radius scale with screen density.
            val radius = DisplayUtils.dpToPx(context, 10f).toFloat()
            // 仅顶部两个角为圆角
            val shapeAppearanceModel = com.google.android.material.shape.ShapeAppearanceModel.builder()
                    .setTopLeftCorner(com.google.android.material.shape.CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(com.google.android.material.shape.CornerFamily.ROUNDED, radius)
                    .setBottomLeftCorner(com.google.android.material.shape.CornerFamily.ROUNDED, 0f)
                    .setBottomRightCorner(com.google.android.material.shape.CornerFamily.ROUNDED, 0f)
                    .build()

            val drawable = com.google.android.material.shape.MaterialShapeDrawable(shapeAppearanceModel)
            // The stroke is 2dp and uses the same color as the fill, so the border blends into the
            // background.
            val strokeWidth = DisplayUtils.dpToPx(view.context, 2f).toFloat()
            drawable.setStroke(strokeWidth, Color.parseColor("#FF1C75ED"))
            drawable.fillColor = android.content.res.ColorStateList.valueOf(Color.parseColor("#FF1C75ED"))
            view.background = drawable
        }
    }

    override fun setProperties(properties: List<PuzzleHeaderProperty>) {
        super.setProperties(properties)
        // Only properties with isDefault set are routed here, and any id the branches do not name
        // is ignored.
        properties.filter { it.isDefault }.forEach { property ->
            when (property.id) {
                // Title, Subtitle, Time, Location, Topic, Participants
                "title" -> bindField(findViewById(R.id.wl_tv_title), property, false)
                "subtitle" -> bindField(findViewById(R.id.wl_tv_subtitle), property, false)
                "date" -> {
                    // 时间戳无法解析时保留原值
                    val date = try {
                        // toLong throws for text that is not a number, such as "abc"; the catch
                        // then passes "abc" through unchanged.
                        formatDate(property.value.toLong())
                    } catch (e: Exception) {
                        property.value
                    }
                    // copy puts the formatted date into a new property, so the caller's property
                    // keeps its raw timestamp; showLabel is true, so the label is shown in front
                    // of the date.
                    bindField(findViewById(R.id.wl_tv_time), property.copy(value = date), true)
                }
                "topic" -> bindField(findViewById(R.id.mma_tv_topic), property, true)
                "address" -> bindField(findViewById(R.id.mma_tv_address), property, true)
                "participant" -> bindField(findViewById(R.id.mma_tv_participant), property, true)
            }
        }
    }

    /**
     * Visibility comes from isVisible. The text is either the bare value or label_value_format
     * filled with label and value. A null view skips only the text update, and the container
     * checks still run on every call.
     */
    fun bindField(view: TextView?, property: PuzzleHeaderProperty, showLabel: Boolean) {
        if (view != null) {
            view.visibility = if (property.isVisible) View.VISIBLE else View.GONE
            view.text = if (showLabel) App.application.getString(R.string.label_value_format, property.label, property.value) else property.value
        }
        //  处理外层容器 Header 的显隐
        val infoContainer = this.findViewById<android.view.ViewGroup>(R.id.info_container)
        if (infoContainer != null) {
            hideIfNoVisibleChildren(infoContainer)
        }
        val headerCustomContainer = this.findViewById<android.view.ViewGroup>(R.id.header_custom_container)
        if (headerCustomContainer != null) {
            hideIfNoVisibleChildren(headerCustomContainer)
        }
        val headerDefaultContainer = this.findViewById<android.view.ViewGroup>(R.id.header_default_container)
        if (headerDefaultContainer != null) {
            hideIfNoVisibleChildren(headerDefaultContainer)
        }
    }
}
