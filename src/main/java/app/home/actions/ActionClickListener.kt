package app.home.actions

import analytics.Analytics
import android.view.View
import com.quarolia.zsdksyxj.image.ImageDisplayActivity
import com.tools.pay.ui.VipAccountDialog
import app.dialog.LoadingDialog
import app.permission.PermissionGroups
import app.permission.PermissionRequest

/**
 * Dispatches a click by kind: 0 dismisses the home screen's dialog, 1 asks for storage permission before
 * saving from ImageDisplayActivity, and any other kind goes to VipAccountDialog. target must match
 * kind, or the cast throws ClassCastException.
 */
class ActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as LoadingDialog
                Analytics.report(2, "click", "btn", "throw_cancel")
                dialog.dismiss()
            }
            1 -> {
                val activity = target as ImageDisplayActivity
                Analytics.report(2, "click", "btn", "ck_save_on_image_display")
                PermissionGroups.request(
                    activity,
                    PermissionRequest(
                        PermissionGroups.storage,
                        ImageDisplayActivity.PermissionTextLambda(activity),
                    ),
                    ImageDisplayActivity.SaveImageLambda(activity),
                    false,
                )
            }
            else -> VipAccountDialog.handleDismiss(target as VipAccountDialog, v)
        }
    }
}
