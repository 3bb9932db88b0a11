/*
 * Shows a long toast with the zsdk_app_save_failed string when a save result is a
 * Resource.ResourceError; any other result is ignored.
 */
package app.home.actions

import android.widget.Toast
import app.media.Resource
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.HomeActivity

internal class SaveResultToastListener(private val activity: HomeActivity) :
    (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.ResourceError) {
            Toast.makeText(activity, R.string.zsdk_app_save_failed, Toast.LENGTH_LONG).show()
        }
    }
}
