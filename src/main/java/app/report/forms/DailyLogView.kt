/*
 * Work daily report template: the shared header-field template for PuzzleType.DAILY_REPORT_ONE,
 * drawn with its own layout; all field binding is inherited.
 */
package app.report.forms

import android.util.AttributeSet
import app.layout.PuzzleType
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * desc   : 工作日报
 */
class DailyLogView(context: PuzzleReportActivity, attrs: AttributeSet?) : HeaderFieldsTemplateView(context, attrs, PuzzleType.DAILY_REPORT_ONE) {
    override fun getLayoutId() = R.layout.item_puzzle_report_style_daily_report_one
}
