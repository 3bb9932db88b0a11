/*
 * Builds permission rationale dialog content with the zsdk_app_s_p_t title. The message depends
 * only on whether any camera or storage permission is requested, so microphone permissions in the
 * list never change it.
 */
package app.home.actions

import android.content.Context
import app.permission.DialogContent
import app.permission.PermissionGroups
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity

internal class PermissionRationaleBasic(private val activity: HomeActivity) :
    (List<String>) -> DialogContent {
    override fun invoke(permissions: List<String>): DialogContent {
        val context: Context = activity
        val appName = context.getString(R.string.zsdk_app_a_n)
        val title = context.getString(R.string.zsdk_app_s_p_t)

        val hasCamera = PermissionGroups.camera.any { it in permissions }
        val hasStorage = PermissionGroups.storage.any { it in permissions }

        // The combined case must come first, or a list holding both groups would stop at the
        // camera-only branch. With neither group present the message is empty.
        val message = when {
            hasCamera && hasStorage -> context.getString(
                R.string.zsdk_app_s_p_m_camera_storage,
                appName
            )

            hasCamera -> context.getString(R.string.zsdk_app_s_p_m_camera, appName)
            hasStorage -> context.getString(R.string.zsdk_app_s_p_m_storage, appName)
            else -> ""
        }
        return DialogContent(title, message)
    }
}
