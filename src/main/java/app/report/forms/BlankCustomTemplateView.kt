/*
 * Supplies the blank custom template's layout and container ids to ReportTemplateView, takes its
 * initial header fields from FieldFactory, and turns off the header blink.
 */
package app.report.forms

import android.util.AttributeSet

import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

import app.layout.FieldFactory
import app.layout.PuzzleHeaderProperty
import app.layout.PuzzleType

class BlankCustomTemplateView(context: PuzzleReportActivity, attrs: AttributeSet?) : ReportTemplateView(context, attrs, 0) {
	override val isHighlightEnabled: Boolean
		get() = false

	/**
	 * The base init calls these getters before this class is constructed, so they return constants
	 * only.
	 */
	override fun getLayoutId() = R.layout.template_blank_custom
	override fun getHeaderDefaultContainerId() = R.id.template_default_container
	override fun getHeaderCustomContainerId() = R.id.template_custom_container
	override fun getContentContainerId() = R.id.report_container
	override fun getInitialProperties(): List<PuzzleHeaderProperty> =
		FieldFactory.fieldsFor(PuzzleType.BLANK_CUSTOM)
}
