package app.model

import com.quarolia.zsdksyxj.R

/**
 * The header categories of a burst grid. id and index are the position in the sheet's list; value
 * is the header layout that BoxStackLayout and the merged image show (0: none).
 */
enum class HeadTypeItem(val label: String, val iconRes: Int, val value: Int) {
    NONE("无", R.drawable.icon_header_none, 0),
    ATTENDANCE("考勤打卡", R.drawable.icon_header_attendance, R.layout.layout_box_head_kqdk),
    ENGINEERING("工程记录", R.drawable.icon_header_engineering, R.layout.layout_box_head_gcjl),
    DUTY_PATROL("值勤巡逻", R.drawable.icon_header_duty, R.layout.layout_box_head_zqxl),
    MEETING("会议记录", R.drawable.icon_header_meeting, R.layout.layout_box_head_hyjl),
    LIVE("现场图片", R.drawable.icon_header_live, R.layout.layout_box_head_xctp),
    INNER_EXAM("内部质检", R.drawable.icon_header_inner_exam, R.layout.layout_box_head_nbzj),
    CUSTOMER_VISIT("客户拜访", R.drawable.icon_header_visit, R.layout.layout_box_head_khbf),
    WORK_REPORT("工作汇报", R.drawable.icon_header_work_report, R.layout.layout_box_head_gzhb);

    val id: Int get() = ordinal
    val index: Int get() = ordinal
}
