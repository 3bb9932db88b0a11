package app.home.actions

import androidx.lifecycle.lifecycleScope
import retain.LoadingDialog
import com.quarolia.zsdksyxj.home.HomeActivity
import kotlinx.coroutines.launch

/**
 * Runs the given report action after the user is loaded and closes
 * [dialog] if it is still showing.
 */
class ReportLambda(
    val activity: HomeActivity,
    val dialog: LoadingDialog
) : (() -> Unit) -> Unit {
    override fun invoke(report: () -> Unit) {
        val scope = activity.lifecycleScope
        // launch returns without waiting, so the dismiss below happens without waiting for the
        // report action.
        scope.launch {
            runAfterReport(report)
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
