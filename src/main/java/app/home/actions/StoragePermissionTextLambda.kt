/*
 * Builds the storage permission dialog text, sharing the zsdk_app_w_p_t title with the photo
 * dialog and filling the storage rationale with the app name; missing is ignored.
 */
package app.home.actions

import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity
import app.permission.DialogContent

class StoragePermissionTextLambda(
    private val activity: HomeActivity,
) : (List<String>) -> DialogContent {
    override fun invoke(missing: List<String>): DialogContent = DialogContent(
        title = activity.getString(R.string.zsdk_app_w_p_t),
        message = activity.getString(
            R.string.storage_permission_rationale,
            activity.getString(R.string.zsdk_app_a_n),
        ),
    )
}
