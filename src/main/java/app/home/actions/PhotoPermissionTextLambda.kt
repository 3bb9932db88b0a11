/*
 * Builds the photo permission dialog text: the zsdk_app_w_p_t title and the photo rationale
 * formatted with the app name; the missing-permission list is not used.
 */
package app.home.actions

import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity
import app.permission.DialogContent

class PhotoPermissionTextLambda(
    private val activity: HomeActivity,
) : (List<String>) -> DialogContent {
    override fun invoke(missing: List<String>): DialogContent {
        val appName = activity.getString(R.string.zsdk_app_a_n)
        return DialogContent(
            activity.getString(R.string.zsdk_app_w_p_t),
            activity.getString(R.string.photo_permission_rationale, appName)
        )
    }
}
