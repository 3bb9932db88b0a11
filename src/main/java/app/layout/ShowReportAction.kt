/*
 * Starts a coroutine on the activity's lifecycleScope that runs a user query followed by the given
 * task. It then dismisses the loading dialog without waiting for that coroutine to finish.
 */
package app.layout

import androidx.lifecycle.lifecycleScope
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import kotlinx.coroutines.launch
import retain.LoadingDialog

class ShowReportAction(
    private val activity: PuzzleReportActivity,
    private val dialog: LoadingDialog,
) : (() -> Unit) -> Unit {
    override fun invoke(task: () -> Unit) {
        activity.lifecycleScope.launch {
            QueryUserCoroutine(task).execute()
        }
        if (dialog.isShowing) dialog.dismiss()
    }
}
