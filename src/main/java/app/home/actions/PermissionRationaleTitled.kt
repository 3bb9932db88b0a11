/*
 * Builds permission rationale dialog content with the zsdk_app_t_p_t title. The message is picked
 * by whether any camera or storage permission is in the requested list, and other permissions do
 * not affect it.
 */
package app.home.actions

import android.content.Context
import app.permission.DialogContent
import app.permission.PermissionGroups
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity

internal class PermissionRationaleTitled(private val activity: HomeActivity) :
    (List<String>) -> DialogContent {
    override fun invoke(permissions: List<String>): DialogContent {
        val context: Context = activity
        val appName = context.getString(R.string.zsdk_app_a_n)
        val title = context.getString(R.string.zsdk_app_t_p_t)

        val hasCamera = PermissionGroups.camera.any { it in permissions }
        val hasStorage = PermissionGroups.storage.any { it in permissions }

        // Camera with storage is tested before each group alone, so both present gives the
        // combined string. Neither present gives an empty message.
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
