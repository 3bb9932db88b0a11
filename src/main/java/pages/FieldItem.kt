/*
 * An auto-renewal tab that queries the subscription info when its view is created and passes it to
 * SubscribeInfoBinder. It also records whether the subscription is renewing. Tapping the action
 * opens a cancel-confirmation dialog only while it is renewing. A confirmed cancel shows a toast
 * and, on success, loads the info again.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui2.SubscribeInfoBinder
import com.base.subscribe.R
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * The renewal manager's auto-renewal tab: the next charge of the running subscription
 * ([SubscribeInfoBinder] fills it) and, while it renews, the action that cancels it.
 */
class FieldItem : Fragment() {
    /**
     * This is null outside the time between onCreateView and onDestroyView.
     */
    var binding: FragmentAutoRenewalBinding? = null
    /** The subscription's pay channel, -1 without one. */
    var payChannel: Int = -1
    /**
     * This is true only when the last load reported renewalStatus 1, and it stays false when the
     * query failed.
     */
    private var renewing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAutoRenewalBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.tvRenewalAction?.setOnClickListener {
            // While the subscription is not renewing, the tap does nothing.
            if (renewing) SubDefaultCancelRenewalDialog(requireContext()) { cancelRenewal() }.show()
        }
        load()
    }

    /**
     * The binding is cleared so that the fragment stops holding views that are gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        lifecycleScope.launch {
            val info = runCatching { PaySdk.querySubscribeInfo() }.getOrNull()
            renewing = info?.renewalStatus == 1
            // The binder is called even with null info, so it must cope with a failed query.
            SubscribeInfoBinder(this@FieldItem)(info, 0)
        }
    }

    private fun cancelRenewal() {
        lifecycleScope.launch {
            // A thrown call, a null answer or an unsuccessful one all count as failure.
            val ok = runCatching { PaySdk.cancelSubscribe(payChannel)?.isSuccess == true }.getOrDefault(false)
            Toast.makeText(requireContext(),
                if (ok) R.string.sub_cancel_renewal_success else R.string.sub_cancel_renewal_fail, Toast.LENGTH_SHORT).show()
            // Loading again refreshes the renewing flag and the shown info after a cancel.
            if (ok) load()
        }
    }
}
