/*
 * Click action for the subscription row: subscribed users are sent to SubRenewalManagerActivity,
 * others get a toast saying nothing is subscribed.
 */
package settings

import android.widget.Toast
import androidx.core.content.ContextCompat
import android.content.Intent
import com.common.pay.sub.SubRenewalManagerActivity
import com.quarolia.zsdksyxj.R

class OpenSubscriptionAction(
    private val fragment: SettingFragment
) : (Int, TextItem) -> Unit {

    override fun invoke(settingId: Int, item: TextItem) {
        if (fragment.subscribed) {
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // detached, unlike the null checks used by the other actions.
            val context = fragment.requireActivity()
            ContextCompat.startActivity(
                context,
                Intent(context, SubRenewalManagerActivity::class.java),
                null
            )
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.not_subscribe_any_items,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
