/*
 * Reloads the user in a coroutine tied to the activity's lifecycleScope, so the work is cancelled
 * when the activity is destroyed.
 */
package app.launch

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.pay.sku.SubscriptionHelper
import com.quarolia.zsdksyxj.AboutActivity
import com.quarolia.zsdksyxj.R
import kotlinx.coroutines.launch

class LaunchVipCheckAction(private val activity: AboutActivity) : () -> Unit {
    public override fun invoke() {
        activity.lifecycleScope.launch {
            val user = SubscriptionHelper.loadUser()
            // The v2_clear_fail toast appears only when a user is returned and isVip() is false; a
            // null user shows nothing.
            if (user != null) {
                if (!user.isVip()) {
                    Toast.makeText(activity, R.string.v2_clear_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
