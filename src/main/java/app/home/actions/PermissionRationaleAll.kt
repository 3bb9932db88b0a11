/*
 * Builds permission rationale dialog content. The title is fixed, and the message is chosen by
 * which of the camera, microphone and storage groups appear in the requested list. Every message
 * gets the zsdk_app_a_n string as its format argument.
 */
package app.home.actions

import android.content.Context
import app.permission.DialogContent
import app.permission.PermissionGroups
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity

internal class PermissionRationaleAll(private val activity: HomeActivity) :
    (List<String>) -> DialogContent {
    override fun invoke(permissions: List<String>): DialogContent {
        val context: Context = activity
        val appName = context.getString(R.string.zsdk_app_a_n)
        val title = context.getString(R.string.zsdk_app_s_p_t)

        // A group counts as present if any one of its permissions is in the list.
        val hasCamera = PermissionGroups.camera.any { it in permissions }
        val hasMicrophone = PermissionGroups.microphone.any { it in permissions }
        val hasStorage = PermissionGroups.storage.any { it in permissions }

        // Branches run from three groups down to one, so the most specific match wins: camera plus
        // storage skips the first two branches and reaches camera_storage. A list with none of
        // these groups yields an empty message.
        val message = when {
            hasCamera && hasMicrophone && hasStorage -> {
                context.getString(R.string.zsdk_app_s_p_m_camera_microphone_storage, appName)
            }

            hasCamera && hasMicrophone -> context.getString(
                R.string.zsdk_app_s_p_m_camera_microphone,
                appName
            )

            hasCamera && hasStorage -> context.getString(
                R.string.zsdk_app_s_p_m_camera_storage,
                appName
            )

            hasMicrophone && hasStorage -> context.getString(
                R.string.zsdk_app_s_p_m_microphone_storage,
                appName
            )

            hasCamera -> context.getString(R.string.zsdk_app_s_p_m_camera, appName)
            hasMicrophone -> context.getString(R.string.zsdk_app_s_p_m_microphone, appName)
            hasStorage -> context.getString(R.string.zsdk_app_s_p_m_storage, appName)
            else -> ""
        }
        return DialogContent(title, message)
    }
}
