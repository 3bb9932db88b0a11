/*
 * On each resume, this finishes a pending state flagged by fragment.loading: if payment login now
 * reports true, a tip toast is shown, and the flag is cleared either way so the toast appears at
 * most once per pending state.
 */
package settings

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.bindphone.BindPhoneHelper
import com.quarolia.zsdksyxj.R

class ResumeNotifyCollector(
    private val owner: LifecycleOwner,
    private val fragment: SettingFragment
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (fragment.loading) {
                val loggedIn = BindPhoneHelper.isPaymentLoggedIn()
                if (loggedIn) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.payment_login_tip,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fragment.loading = false
            }
        }
    }
}
