/*
 * Ignores the received text and only asks the activity to refresh its watermark information.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class RefreshOnStringCallback(private val activity: HomeActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.updateWatermarkInfo()
    }
}
