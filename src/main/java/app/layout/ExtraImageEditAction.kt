/*
 * Opens the activity's image picker for the clicked page's view, with a launcher bound to that
 * page and activity; the position is not used.
 */
package app.layout

import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ExtraImageEditAction(
    private val activity: PuzzleReportActivity
) : (Int, PuzzlePageConfig) -> Unit {

    override fun invoke(pos: Int, config: PuzzlePageConfig) {
        PuzzleReportActivity.openImagePicker(
            activity,
            config.styleView,
            onPickerSelected = MediaPickerLauncher(config, activity)
        )
    }
}
