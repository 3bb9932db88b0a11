package app.layout;

import androidx.annotation.DrawableRes;

// 定义模板枚举，集中管理模板信息
public enum PuzzleType {
    // 工作报告模板
    WORK_REPORT_ONE("work_report_01", 2131231266, true),
    WORK_LOG_ONE("work_log_01", 2131231264,true),
    WORK_LOG_TWO("work_log_02", 2131231265, true),

    // 会议记录模板
    MEETING_MINUTES_ONE("meeting_minutes_01", 2131231260, true),
    MEETING_MINUTES_TWO("meeting_minutes_02", 2131231262,true),
    MEETING_MINUTES_THREE("meeting_minutes_03", 2131231261, true),

    // 日报、周报模板
    DAILY_REPORT_ONE("daily_report_01",2131231259, false),
    WEEKLY_REPORT_ONE("weekly_report_01",2131231263, false),

    // 空白自定义模板
    BLANK_CUSTOM("blank_custom", null, true);

    public final String reporterKey;
    public final Integer iconRes;  // 使用Integer以支持null值
    /**
     * False only for the daily and weekly report templates.
     */
    public final boolean enabled;

    PuzzleType(String reporterKey, @DrawableRes Integer iconRes, boolean enabled) {
        this.reporterKey = reporterKey;
        this.iconRes = iconRes;
        this.enabled = enabled;
    }
}
