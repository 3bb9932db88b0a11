/*
 * Binds a report template's default header properties to fixed text views in its layout and hides
 * containers that end up with nothing visible. A subclass supplies only its puzzle type and
 * layout; the container ids and the starting property list, built by FieldFactory for that type,
 * come from here. Each setProperties call runs the base handling first, then rewrites the default
 * rows, then re-checks the containers.
 */
package app.report.forms

import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.layout.FieldFactory
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * A template whose header shows its default fields as plain rows: title and subtitle bare, the
 * others as label and value. The four templates without a view of their own use it.
 */
abstract class HeaderFieldsTemplateView(context: PuzzleReportActivity, attrs: AttributeSet?, private val type: PuzzleType) :
    ReportTemplateView(context, attrs, 0) {
    override fun getContentContainerId() = R.id.content_flow_custom
    override fun getHeaderDefaultContainerId() = R.id.header_default_container
    override fun getHeaderCustomContainerId() = R.id.header_custom_container
    override fun getInitialProperties(): List<PuzzleHeaderProperty> = FieldFactory.fieldsFor(type)

    override fun setProperties(newProperties: List<PuzzleHeaderProperty>) {
        super.setProperties(newProperties)
        // Only default properties have fixed views here; ids not listed below are skipped.
        newProperties.filter { it.isDefault }.forEach { property ->
            when (property.id) {
                "title" -> bindField(findViewById(R.id.wl_tv_title), property, false)
                "subtitle" -> bindField(findViewById(R.id.wl_tv_subtitle), property, false)
                "date" -> {
                    // The date is held as epoch milliseconds in text; a value that is not a whole
                    // number, say "next week", fails toLong and is shown as it is.
                    val date = try {
                        formatDate(property.value.toLong())
                    } catch (e: Exception) {
                        property.value
                    }
                    // The formatted text goes into a copy, so the property in the list keeps its
                    // raw milliseconds.
                    bindField(findViewById(R.id.wl_tv_time), property.copy(value = date), true)
                }
                "topic" -> bindField(findViewById(R.id.mma_tv_topic), property, true)
                "address" -> bindField(findViewById(R.id.mma_tv_address), property, true)
                "participant" -> bindField(findViewById(R.id.mma_tv_participant), property, true)
            }
        }
        // Containers are checked only after every field has set its visibility; a layout may lack
        // info_container.
        findViewById<android.view.ViewGroup>(R.id.info_container)?.let { hideIfNoVisibleChildren(it) }
        headerCustomContainer?.let { hideIfNoVisibleChildren(it) }
        headerDefaultContainer?.let { hideIfNoVisibleChildren(it) }
    }

    private fun bindField(view: TextView?, property: PuzzleHeaderProperty, showLabel: Boolean) {
        view ?: return
        view.visibility = if (property.isVisible) View.VISIBLE else View.GONE
        // With a label, e.g. "Topic" and "Budget", both fill the label_value_format pattern; title
        // and subtitle show the bare value.
        view.text = if (showLabel) context.getString(R.string.label_value_format, property.label, property.value) else property.value
    }
}
