/*
 * Shows an exit offer dialog. The close icon dismisses it. Once the sku query finishes on the
 * view's lifecycle scope, the first sku that SkuDataHolder can turn into a product becomes
 * productEntity, and the pay button is wired to it through VipExitClickLambda. purchase reports
 * the chosen product to subDialogCallback and then hands it to pay. Until the query yields a
 * product, this code sets no click handler on the pay button.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.subscribe.dialog.ConfirmDialog
import app.subscribe.dialog.SkuQueryLambda
import app.subscribe.ui2.AppContext
import app.subscribe.ui2.DismissCloseAction
import app.subscribe.ui2.VipExitClickLambda
import app.subscribe.ui2.VipServiceClickListener
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import support.VipExitDetainmentBinding

/**
 * The older plans page's exit offer: the first sku of its page, paid once the agreement box is
 * checked (else [confirmDialog] asks for it first); close ends the offer.
 */
class VipExitDetainmentDialog : BaseSubDialog() {
    /**
     * Set in onCreateView. Because it is lateinit, reading it before the view is created throws.
     */
    lateinit var binding: VipExitDetainmentBinding
    var confirmDialog: ConfirmDialog? = null
    var protocolUrl: String = ""
    /**
     * Built on first use. requireContext throws if that first use comes before the dialog is
     * attached.
     */
    val listener by lazy { VipServiceClickListener(this, ContextCompat.getColor(requireContext(), R.color.color_CB8908)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VipExitDetainmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppContext.onSingletonClick(binding.ivClose, DismissCloseAction(this))
        viewLifecycleOwner.lifecycleScope.launch(block = SkuQueryLambda(null, this) {
            // Skus for which createNewSkuDetail returns null are skipped. For skus [a, b, c],
            // where a gives null and b gives a product, b is used and c is never tried. With an
            // empty or all-null list, productEntity becomes null.
            productEntity = skus.firstNotNullOfOrNull { SkuDataHolder.createNewSkuDetail(true, getPageName(), it, payChanelConfig()) }
            // The pay click is wired only when a product was found.
            productEntity?.let { AppContext.onSingletonClick(binding.btPay, VipExitClickLambda(this, it)) }
        })
    }

    override fun getPageName(): String = PaySdkManager.PAGE_EXIT_DIALOG

    /**
     * The offer is paid through a single channel only.
     */
    override fun payChanelConfig(): PayChanelConfig = PayChanelConfig(listOf(PaySdk.PAY_CHANNEL_ALI))

    /** Tells the callback of the click, then pays [product] on [channel]. */
    fun purchase(product: com.base.subscribe.bean.ProductEntity, channel: Int) {
        // The callback hears of the click before payment starts. A null callback is skipped and
        // pay still runs.
        subDialogCallback?.clickPay(product)
        pay(product, channel)
    }
}
