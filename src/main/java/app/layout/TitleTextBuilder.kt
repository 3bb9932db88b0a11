/*
 * Builds a DialogContent from fixed resource strings: a title and a file-download permission
 * message that takes another resource string as its format argument.
 */
package app.layout

import app.permission.DialogContent
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class TitleTextBuilder(
    private val activity: PuzzleReportActivity,
) : (List<*>) -> DialogContent {
    override fun invoke(checkedItems: List<*>): DialogContent {
        val title = activity.getString(R.string.zsdk_app_w_p_t)
        val body = activity.getString(R.string.m_permission_file_download, activity.getString(R.string.zsdk_app_a_n))
        return DialogContent(title, body)
    }
}
