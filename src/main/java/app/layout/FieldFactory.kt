/*
 * Builds the header fields for each puzzle type. Each small factory function creates a new
 * PuzzleHeaderProperty with a fixed id, a label read from string resources, and an empty or preset
 * value. fieldsFor picks which of these a type shows and in what order. Each call returns new
 * property objects in a new mutable list, so a caller can edit or remove fields without changing
 * another page's list.
 */
package app.layout

import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeViewModel

object FieldFactory {

    /**
     * The title starts with the given text and, like the subtitle, gets a content limit of 30; the
     * other fields keep the default contentWordLimit.
     */
    fun titleField(value: String): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "title",
            label = string(R.string.t_title),
            value = value,
            contentWordLimit = 30
        )

    fun topicField(): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "topic",
            label = string(R.string.t_topic),
            value = ""
        )

    fun subtitleField(): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "subtitle",
            label = string(R.string.t_sub_title),
            value = "",
            contentWordLimit = 30
        )

    /**
     * The id stays "participant" whatever label is passed, so the default and record variants
     * share one id.
     */
    fun participantField(label: String): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "participant",
            label = label,
            value = ""
        )

    fun defaultParticipantField(): PuzzleHeaderProperty =
        participantField(string(R.string.t_participant))

    /**
     * The value is a string of the current time: HomeViewModel's currentTime if it holds a value,
     * otherwise System.currentTimeMillis(); a value of 123456789 becomes "123456789".
     */
    fun dateField(label: String): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "date",
            label = label,
            value = (HomeViewModel.instance.currentTime.value ?: System.currentTimeMillis()).toString()
        )

    /**
     * deletable defaults to true. The work report and work log branches pass false for their
     * address field.
     */
    fun addressField(label: String = string(R.string.t_work_address), deletable: Boolean = true): PuzzleHeaderProperty =
        PuzzleHeaderProperty(
            id = "address",
            label = label,
            value = "",
            deletable = deletable
        )

    /**
     * The three meeting-minute types use the same six fields in different orders. Any type without
     * a branch gets an empty list.
     */
    fun fieldsFor(type: PuzzleType): MutableList<PuzzleHeaderProperty> {
        return when (type) {
            PuzzleType.WORK_REPORT_ONE -> mutableListOf(
                titleField(string(R.string.t_daily_report)),
                subtitleField(), defaultParticipantField(), dateField(string(R.string.r_report_date)),
                addressField(deletable = false)
            )
            // Both work log types share one field list, with address placed before participant,
            // unlike the work report.
            PuzzleType.WORK_LOG_ONE,
            PuzzleType.WORK_LOG_TWO -> mutableListOf(
                titleField(string(R.string.t_weekly_report)),
                subtitleField(), addressField(deletable = false), defaultParticipantField(),
                dateField(string(R.string.r_report_date))
            )
            PuzzleType.MEETING_MINUTES_ONE -> mutableListOf(
                titleField(string(R.string.t_construction_report)),
                subtitleField(), topicField(), addressField(string(R.string.t_record_address)),
                dateField(string(R.string.t_record_date)), participantField(string(R.string.t_record_participant))
            )
            PuzzleType.MEETING_MINUTES_TWO -> mutableListOf(
                titleField(string(R.string.t_construction_report)),
                subtitleField(), topicField(), addressField(string(R.string.t_record_address)),
                participantField(string(R.string.t_record_participant)), dateField(string(R.string.t_record_date))
            )
            PuzzleType.MEETING_MINUTES_THREE -> mutableListOf(
                titleField(string(R.string.t_construction_report)),
                subtitleField(), participantField(string(R.string.t_record_participant)),
                dateField(string(R.string.t_record_date)), topicField(), addressField(string(R.string.t_record_address))
            )
            PuzzleType.DAILY_REPORT_ONE -> mutableListOf(
                titleField(string(R.string.t_daily_development)),
                subtitleField(), defaultParticipantField(), dateField(string(R.string.t_date))
            )
            PuzzleType.WEEKLY_REPORT_ONE -> mutableListOf(
                titleField(string(R.string.t_achievement_sharing)),
                subtitleField(), defaultParticipantField(), dateField(string(R.string.t_date))
            )
            else -> mutableListOf()
        }
    }

    /**
     * Resolves resource text through App.application rather than an activity context.
     */
    fun string(strRes: Int): String = App.application.getString(strRes)
}
