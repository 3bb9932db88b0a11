/*
 * Resumes a purchase after a login launched from the subscription fragment: on RESULT_OK it
 * reports the locally stored user and pays for the saved product, if any; other results do
 * nothing.
 */
package app.subscribe.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.base.subscribe.UserManager

class ActivityResultListener(
    val fragment: MultProductFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.subCallback?.loginSuccess(UserManager.getLocalUserInfo())
            fragment.pendingProduct?.let { product ->
                fragment.doPay(product,fragment.pendingPayType)
            }
        }
    }
}
