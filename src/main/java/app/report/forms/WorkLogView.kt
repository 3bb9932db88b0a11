/*
 * Work-log template that overrides formatDate to use a month-day pattern and createTextRow to
 * build styled key-value rows. setProperties binds the header fields through bindField. bindField
 * also makes the time and participant labels and lines follow their text views and shows the
 * separator only when both are visible, then re-checks the info and weekly containers.
 */
package app.report.forms

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.layout.FieldFactory
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType
import app.media.DisplayUtils
import app.text.spans.applySpan
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * desc   : 工作日志 1 - 包含动态内容
 */
class WorkLogView constructor(context: PuzzleReportActivity, attrs: AttributeSet?) : ReportTemplateView(context, attrs, 0) {
    override fun getLayoutId() = R.layout.layout_work_log_one
    override fun getContentContainerId() = R.id.content_flow_custom
    override fun getHeaderDefaultContainerId() = R.id.header_default_container
    override fun getHeaderCustomContainerId() = R.id.header_custom_container

    override fun getInitialProperties(): List<PuzzleHeaderProperty> = FieldFactory.fieldsFor(PuzzleType.WORK_LOG_ONE)

    override fun formatDate(timestamp: Long): String {
        // The pattern comes from a string resource under Locale.CHINA, and a new formatter is
        // built on each call. SimpleDateFormat.format takes the Long as epoch milliseconds.
        return SimpleDateFormat(App.application.getString(R.string.str_date_format_mm_dd), Locale.CHINA).format(timestamp)
    }

    /**
     * Builds a full-width row with 10dp horizontal padding, 12dp vertical padding and a 6dp top
     * margin. The row is returned to the caller and not added to parent here.
     */
    override fun createTextRow(parent: LinearLayout, key: String, value: String): TextView {
        val textView = TextView(context)
        val padding = DisplayUtils.dpToPx(textView.context, 10f)
        val verticalPadding = DisplayUtils.dpToPx(textView.context, 12f)
        textView.setPadding(padding, verticalPadding, padding, verticalPadding)

        // 设置 LayoutParams，使其撑满
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = DisplayUtils.dpToPx(textView.context, 6f)
        textView.layoutParams = params

        // 格式化文本：Key:Value
        val fullText = App.application.getString(R.string.label_value_format, key, value)
        val spannable = SpannableString(fullText)

        // Key 染色
        val colorKey = ForegroundColorSpan(Color.parseColor("#0B9A99"))
        // This assumes label_value_format starts with the key followed by one separator character.
        // For example, key "Task" (length 4) colors characters 0–4, which covers the key and the
        // separator, and the value is colored from index 5 to the end.
        spannable.applySpan(0, key.length + 1, colorKey)

        // Value 黑色
        val colorValue = ForegroundColorSpan(Color.BLACK)
        spannable.applySpan(key.length + 1, spannable.length, colorValue)

        textView.text = spannable
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        textView.setBackgroundResource(R.drawable.bg_dash_border_rounded)
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        return textView
    }

    override fun setProperties(properties: List<PuzzleHeaderProperty>) {
        super.setProperties(properties)
        properties.filter { it.isDefault }.forEach { property ->
            when (property.id) {
                // Title, Subtitle, Time, Location, Participants
                "title" -> bindField(findViewById(R.id.wl_tv_title), property, false)
                "subtitle" -> bindField(findViewById(R.id.wl_tv_subtitle), property, false)
                "date" -> {
                    // 时间戳无法解析时保留原值
                    val date = try {
                        // This calls the month-day override above, not the base class format.
                        formatDate(property.value.toLong())
                    } catch (e: Exception) {
                        property.value
                    }
                    // Time and participant are shown without a label because the layout has
                    // separate label views, which bindField keeps in step with them.
                    bindField(findViewById(R.id.wl_tv_time), property.copy(value = date), false)
                }
                "address" -> bindField(findViewById(R.id.wl_tv_address), property, true)
                "participant" -> bindField(findViewById(R.id.wl_tv_participant), property, false)
            }
        }
    }

    fun bindField(view: TextView?, property: PuzzleHeaderProperty, showLabel: Boolean) {
        if (view != null) {
            view.visibility = if (property.isVisible) View.VISIBLE else View.GONE
            view.text = if (showLabel) App.application.getString(R.string.label_value_format, property.label, property.value) else property.value
        }

        // 处理 Time 和 Participants 的显隐：标签和线条跟随对应文本
        val timeView = findViewById<TextView>(R.id.wl_tv_time)
        val participantView = findViewById<TextView>(R.id.wl_tv_participant)

        if (timeView != null) {
            val labelTime = this.findViewById<TextView>(R.id.wl_tv_time_label)
            // The label and its line copy the text view's visibility, so hiding the time also
            // hides its label and line.
            labelTime?.visibility = timeView.visibility
            val viewTime = this@WorkLogView.findViewById<View>(R.id.wl_line_time)
            viewTime?.visibility = timeView.visibility
        }

        if (participantView != null) {
            val labelParticipant = this@WorkLogView.findViewById<TextView>(R.id.wl_tv_participant_label)
            labelParticipant?.visibility = participantView.visibility
            val viewParticipant = this@WorkLogView.findViewById<View>(R.id.wl_line_participant)
            viewParticipant?.visibility = participantView.visibility
        }

        // 分割线：时间和参与人都可见时才显示
        val line = this.findViewById<View>(R.id.wl_line_separator)
        // The !! asserts that both views exist, so the layout must contain wl_tv_time and
        // wl_tv_participant. For example, if time is visible and participant is gone, the
        // separator is gone.
        line?.visibility = if (timeView!!.visibility == View.VISIBLE && participantView!!.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        //  处理外层容器 Header 的显隐
        val infoContainer = this.findViewById<android.view.ViewGroup>(R.id.info_container)
        // The containers are checked last, after the labels and lines have been updated, so those
        // changes count toward whether any child is visible.
        if (infoContainer != null) {
            hideIfNoVisibleChildren(infoContainer)
        }
        val weeklyContainer = this.findViewById<android.view.ViewGroup>(R.id.weekly_container)
        if (weeklyContainer != null) {
            hideIfNoVisibleChildren(weeklyContainer)
        }
    }
}
