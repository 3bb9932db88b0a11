/*
 * Completion handler that ignores the error and only dismisses the activity's loading indicator.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class ReloadOnErrorCallback(private val activity: HomeActivity) :
    (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        activity.dismissLoading()
    }
}
