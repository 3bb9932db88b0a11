/*
 * Builds the location permission dialog content from string resources and never reads the
 * permission list passed in. The zsdk_app_l_p_m message is formatted with the zsdk_app_a_n string
 * as its only format argument.
 */
package app.home.actions

import android.content.Context
import app.permission.DialogContent
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity

internal class LocationPermissionMessage(private val activity: HomeActivity) :
    (List<String>) -> DialogContent {
    override fun invoke(permissions: List<String>): DialogContent {
        val context: Context = activity
        val title = context.getString(R.string.zsdk_app_l_p_t)
        val message = context.getString(
            R.string.zsdk_app_l_p_m,
            context.getString(R.string.zsdk_app_a_n)
        )
        return DialogContent(title, message)
    }
}
