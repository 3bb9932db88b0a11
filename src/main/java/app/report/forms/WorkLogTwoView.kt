/*
 * Work-log template that supplies layout, container IDs and its field list to ReportTemplateView.
 * setProperties binds title, subtitle, date, address and participant fields to their text views.
 * After each field is bound, bindField passes the custom and default header containers to
 * hideIfNoVisibleChildren.
 */
package app.report.forms

import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.layout.FieldFactory
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * desc   : 工作日志 2
 */
class WorkLogTwoView constructor(context: PuzzleReportActivity, attrs: AttributeSet?) : ReportTemplateView(context, attrs, 0) {
    override fun getLayoutId() = R.layout.layout_work_log
    override fun getContentContainerId() = R.id.content_flow_custom

    override fun getHeaderDefaultContainerId() = R.id.header_default_container
    override fun getHeaderCustomContainerId() = R.id.header_custom_container

    override fun getInitialProperties(): List<PuzzleHeaderProperty> = FieldFactory.fieldsFor(PuzzleType.WORK_LOG_TWO)

    override fun setProperties(properties: List<PuzzleHeaderProperty>) {
        super.setProperties(properties)
        // Only default properties are bound; ids the branches do not name are skipped.
        properties.filter { it.isDefault }.forEach { property ->
            when (property.id) {
                // Title, Subtitle, Time, Location, Participants
                "title" -> bindField(findViewById(R.id.wl_tv_title), property, false)
                "subtitle" -> bindField(findViewById(R.id.wl_tv_subtitle), property, false)
                "date" -> {
                    // 时间戳无法解析时保留原值
                    val date = try {
                        // formatDate is not overridden here, so the inherited format applies; text
                        // that is not a number is kept as it is.
                        formatDate(property.value.toLong())
                    } catch (e: Exception) {
                        property.value
                    }
                    // The date is shown with its label, as label_value_format filled with the
                    // label and the formatted date.
                    bindField(findViewById(R.id.wl_tv_time), property.copy(value = date), true)
                }
                "address" -> bindField(findViewById(R.id.wl_tv_address), property, true)
                "participant" -> bindField(findViewById(R.id.mma_tv_participant), property, true)
            }
        }
    }

    /**
     * A null view skips the text and visibility update, but both header containers are still
     * re-checked.
     */
    fun bindField(view: TextView?, property: PuzzleHeaderProperty, showLabel: Boolean) {
        if (view != null) {
            view.visibility = if (property.isVisible) View.VISIBLE else View.GONE
            view.text = if (showLabel) App.application.getString(R.string.label_value_format, property.label, property.value) else property.value
        }
        //  处理外层容器 Header 的显隐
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
