/*
 * Declares the report templates as fixed constants, grouped by kind, each with a string key, an
 * optional drawable and an enabled flag. Code that reads values() or ordinal sees them in the
 * order written here.
 */
package app.layout;

import androidx.annotation.DrawableRes;
import com.quarolia.zsdksyxj.R;

// 定义模板枚举，集中管理模板信息
public enum PuzzleType {
    // 工作报告模板
    WORK_REPORT_ONE("work_report_01", R.drawable.img_item_puzzle_report_work_report_one, true),
    WORK_LOG_ONE("work_log_01", R.drawable.img_item_puzzle_report_work_log_one,true),
    WORK_LOG_TWO("work_log_02", R.drawable.img_item_puzzle_report_work_log_two, true),

    // 会议记录模板
    MEETING_MINUTES_ONE("meeting_minutes_01", R.drawable.img_item_puzzle_report_meeting_minutes_one, true),
    MEETING_MINUTES_TWO("meeting_minutes_02", R.drawable.img_item_puzzle_report_meeting_minutes_two,true),
    MEETING_MINUTES_THREE("meeting_minutes_03", R.drawable.img_item_puzzle_report_meeting_minutes_three, true),

    // 日报、周报模板
    DAILY_REPORT_ONE("daily_report_01",R.drawable.img_item_puzzle_report_daily_report_one, false),
    WEEKLY_REPORT_ONE("weekly_report_01",R.drawable.img_item_puzzle_report_weekly_report_one, false),

    // 空白自定义模板
    BLANK_CUSTOM("blank_custom", null, true);

    /**
     * Each constant has its own key in the list below.
     */
    public final String reporterKey;
    /**
     * This is null only for BLANK_CUSTOM, so callers must check it before using it as a drawable
     * id.
     */
    public final Integer iconRes;  // 使用Integer以支持null值
    /**
     * False only for the daily and weekly report templates.
     */
    public final boolean enabled;

    /**
     * Enum constructors run once per constant when the class loads, so these fields never change
     * afterwards.
     */
    PuzzleType(String reporterKey, @DrawableRes Integer iconRes, boolean enabled) {
        this.reporterKey = reporterKey;
        this.iconRes = iconRes;
        this.enabled = enabled;
    }
}
