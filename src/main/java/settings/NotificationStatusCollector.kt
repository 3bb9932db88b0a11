/*
 * Each time the owner reaches RESUMED, this reconciles a pending notification request with the
 * system permission and refreshes the switch. A set notificationEnabled flag is handled once: a
 * toast if system notifications are still off, otherwise true is stored under the LocationData
 * notification key. The stored value and the system state are then combined and passed to
 * checkNotificationPermission.
 */
package settings

import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.quarolia.zsdksyxj.R
import location.LocationData

class NotificationStatusCollector(
    private val owner: LifecycleOwner,
    private val fragment: SettingFragment
) {

    suspend fun collect() {
        // repeatOnLifecycle suspends until the owner is destroyed, so collect should be launched
        // in its own coroutine.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val enabled = NotificationManagerCompat.from(fragment.requireActivity())
                .areNotificationsEnabled()
            if (fragment.notificationEnabled) {
                if (!enabled) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        R.string.permission_not_open,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val locationData = LocationData.getInstance(fragment.requireContext())
                    if (locationData != null) {
                        locationData.setFlag(locationData.notificationKey, true)
                    }
                }
                // Cleared either way so a later resume does not toast or write the flag again.
                fragment.notificationEnabled = false
            }
            val locationDataG = LocationData.getInstance(fragment.requireContext())
            var enabledFlag = false
            if (locationDataG != null) {
                enabledFlag = locationDataG.prefs().getBoolean(locationDataG.notificationKey, false)
            }
            // The switch is on only if the stored setting and the system permission both allow it
            val reallyEnabled = enabledFlag && enabled
            SettingFragment.checkNotificationPermission(fragment, reallyEnabled)
        }
    }
}
