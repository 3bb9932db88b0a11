/*
 * Header-field template for PuzzleType.MEETING_MINUTES_ONE, shown with the meeting_minutes_one
 * layout; all field binding is inherited.
 */
package app.report.forms

import android.util.AttributeSet
import app.layout.PuzzleType
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

/**
 * desc   : 会议纪要1
 */
class MeetingNoticeView(context: PuzzleReportActivity, attrs: AttributeSet?) : HeaderFieldsTemplateView(context, attrs, PuzzleType.MEETING_MINUTES_ONE) {
    override fun getLayoutId() = R.layout.item_puzzle_report_style_meeting_minutes_one
}
