package app.home.actions

import app.bindphone.BindPhoneHelper
import com.quarolia.zsdksyxj.home.HomeActivity
import retain.LoadingDialog

/**
 * Opens the bind-phone login and hands its result to HomeDialogDismissLambda along with the loading
 * dialog.
 */
class HomeStartupLambda(
    private val activity: HomeActivity,
    private val dialog: LoadingDialog,
) : () -> Unit {
    override fun invoke() {
        BindPhoneHelper.showBindPhoneLogin(
            activity,
            false,
            HomeDialogDismissLambda(activity, dialog),
        )
    }
}
