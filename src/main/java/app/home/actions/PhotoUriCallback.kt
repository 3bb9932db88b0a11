/*
 * Runs the photo save coroutine on the main dispatcher in the activity's lifecycle scope once a
 * photo Uri arrives. Its completion handler dismisses the loading indicator whether the job
 * finishes, returns early, fails or is cancelled.
 */
package app.home.actions

import android.net.Uri
import com.quarolia.zsdksyxj.home.HomeActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PhotoUriCallback(private val activity: HomeActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = SavePhotoCoroutine2(activity, uri)
        ).invokeOnCompletion(
            ReloadOnErrorCallback(activity)
        )
    }
}
