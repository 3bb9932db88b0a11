/*
 * Weekly-report template with header fields and two click-only text boxes. bindViews sets their
 * labels and hints, makes them non-focusable and attaches WorkTitleClickListener and
 * PlanTitleClickListener. Those listeners pass the title and current text to the callbacks stored
 * by setOnWorkContentClickListener and setOnPlanContentClickListener. Chosen text comes back
 * through onWorkClick and onPlanClick, which write it into the boxes and call updateModifiedState.
 * reset clears both boxes, and hasChanges treats any non-empty box as a change.
 */
package app.report.forms

import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.layout.FieldFactory
import app.layout.LayoutContentListener
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * desc   : 工作周报 1
 */
class WeeklyReportView constructor(context: PuzzleReportActivity, attrs: AttributeSet?) : ReportTemplateView(context, attrs, 0), LayoutContentListener {
    override fun getLayoutId() = R.layout.layout_weekly_report_one
    override fun getContentContainerId() = R.id.content_flow_custom
    override fun getHeaderDefaultContainerId() = R.id.header_default_container
    override fun getHeaderCustomContainerId() = R.id.header_custom_container

    override fun getInitialProperties() = FieldFactory.fieldsFor(PuzzleType.WEEKLY_REPORT_ONE)

    /**
     * Both callbacks are public because the click listeners read them directly; while they are
     * null, clicks do nothing.
     */
    var workContentListener: ((String, String) -> Unit)? = null
    var planContentListener: ((String, String) -> Unit)? = null

    override fun setOnWorkContentClickListener(listener: ((String, String) -> Unit)?) {
        workContentListener = listener
    }

    override fun setOnPlanContentClickListener(listener: ((String, String) -> Unit)?) {
        planContentListener = listener
    }

    /**
     * The plan_input box is the one bindViews wires to WorkTitleClickListener with the work hint,
     * so work content lands in the box the click came from.
     */
    override fun onWorkClick(content: String) {
        this.findViewById<EditText>(R.id.wrt_et_plan_input_content)?.let {
            it.setText(content)
        }
        updateModifiedState()
    }

    /**
     * Likewise, the work_summary box carries the plan title and PlanTitleClickListener, so plan
     * content is written back into it.
     */
    override fun onPlanClick(content: String) {
        this.findViewById<EditText>(R.id.wrt_et_work_summary_content)?.let {
            it.setText(content)
        }
        updateModifiedState()
    }

    /**
     * The base reset runs first. The boxes are then emptied before updateModifiedState, so
     * hasChanges sees both as empty.
     */
    override fun reset(updateItems: (List<PuzzleHeaderProperty>) -> Unit) {
        super.reset(updateItems)
        this.findViewById<EditText>(R.id.wrt_et_plan_input_content)?.setText("")
        this.findViewById<EditText>(R.id.wrt_et_work_summary_content)?.setText("")
        updateModifiedState()
    }

    override fun setProperties(properties: List<PuzzleHeaderProperty>) {
        super.setProperties(properties)
        properties.filter { it.isDefault }.forEach { property ->
            when (property.id) {
                // Title, Subtitle, Time, Participants
                "title" -> bindField(findViewById(R.id.wl_tv_title), property, false)
                "subtitle" -> bindField(findViewById(R.id.wl_tv_subtitle), property, false)
                "date" -> {
                    // 时间戳无法解析时保留原值
                    val date = try {
                        formatDate(property.value.toLong())
                    } catch (e: Exception) {
                        property.value
                    }
                    // Unlike the other templates, the date here is shown without its label.
                    bindField(findViewById(R.id.wl_tv_time), property.copy(value = date), false)
                }
                "participant" -> bindField(findViewById(R.id.mma_tv_participant), property, true)
            }
        }
    }

    /**
     * After each field is bound, this re-checks info_container and weekly_container rather than
     * the header containers.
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
        val weeklyContainer = this.findViewById<android.view.ViewGroup>(R.id.weekly_container)
        if (weeklyContainer != null) {
            hideIfNoVisibleChildren(weeklyContainer)
        }
    }

    override fun hasChanges(): Boolean {
        // A change reported by the base class decides the result at once, before the boxes are
        // read.
        var hasChanges = super.hasChanges()
        if (hasChanges) {
            return true
        }

        // 检查 input 内容是否有变化
        val planText = this.findViewById<EditText>(R.id.wrt_et_plan_input_content)?.text?.toString() ?: ""
        val workText = this.findViewById<EditText>(R.id.wrt_et_work_summary_content)?.text?.toString() ?: ""

        // 如果 Plan 或者 Work Summary 有内容，就认为内容有变化
        hasChanges = planText.isNotEmpty() || workText.isNotEmpty()
        return hasChanges
    }

    override fun bindViews() {
        super.bindViews()
        // 从 string 资源 (R.string...) 获取文本
        val workContentTitle = App.application.getString(R.string.str_week_work)
        val planContentTitle = App.application.getString(R.string.str_week_plan)

        // 设置静态标题
        this.findViewById<TextView>(R.id.wrt_tv_work_summary_content)?.text = "$workContentTitle:"
        this.findViewById<TextView>(R.id.wrt_tv_plan_input_content)?.text = "$planContentTitle:"

        // 绑定输入框点击事件并设置提示文本
        this.findViewById<EditText>(R.id.wrt_et_plan_input_content)?.let { editText ->
            editText.setHint(App.application.getString(R.string.fmt_enter_field, workContentTitle))
            // 设置为不可编辑，只响应点击
            editText.isFocusable = false
            editText.isCursorVisible = false
            // The listener holds this view, the title and the box, so each click sends whatever
            // text the box holds at that moment.
            editText.setOnClickListener(WorkTitleClickListener(this, workContentTitle, editText))
        }

        this.findViewById<EditText>(R.id.wrt_et_work_summary_content)?.let { editText ->
            editText.setHint(App.application.getString(R.string.fmt_enter_field, planContentTitle))
            // 设置为不可编辑，只响应点击
            editText.isFocusable = false
            editText.isCursorVisible = false
            // 设置点击事件
            editText.setOnClickListener(PlanTitleClickListener(this, planContentTitle, editText))
        }
    }
}
