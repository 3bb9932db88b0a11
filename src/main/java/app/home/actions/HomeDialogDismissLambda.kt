package app.home.actions

import androidx.lifecycle.lifecycleScope
import com.quarolia.zsdksyxj.home.HomeActivity
import coroutine.CoroutineLauncher
import app.pay.sku.SubscriptionHelper
import retain.LoadingDialog

/**
 * Runs [SubscriptionHelper.loadUser] in the activity's lifecycle scope followed by [report],
 * then dismisses the dialog if it is showing.
 */
class HomeDialogDismissLambda(
    private val activity: HomeActivity,
    private val dialog: LoadingDialog,
) : (() -> Unit) -> Unit {
    override fun invoke(report: () -> Unit) {
        // Uses the activity's lifecycleScope, so the work is cancelled with the activity. report
        // runs only after loadUser returns.
        CoroutineLauncher.launch(
            scope = activity.lifecycleScope,
            block = {
                SubscriptionHelper.loadUser()
                report()
            }
        )
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (dialog.isShowing) dialog.dismiss()
    }
}
