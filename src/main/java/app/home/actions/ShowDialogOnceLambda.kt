/*
 * Opens the bind-phone login with true and a HomeDialogDismissLambda for the given dialog, at most
 * once while pendingFlag stays set; nothing happens when skipOnSubscribed is false.
 */
package app.home.actions

import app.bindphone.BindPhoneHelper
import com.quarolia.zsdksyxj.home.HomeActivity
import retain.LoadingDialog

class ShowDialogOnceLambda(
    private val activity: HomeActivity,
    private val skipOnSubscribed: Boolean,
) : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        if (skipOnSubscribed) {
            // The flag is set before the call, so repeated invocations skip the login.
            if (!activity.pendingFlag) {
                activity.pendingFlag = true
                BindPhoneHelper.showBindPhoneLogin(
                    activity,
                    true,
                    HomeDialogDismissLambda(activity, dialog),
                )
            }
        }
    }
}
