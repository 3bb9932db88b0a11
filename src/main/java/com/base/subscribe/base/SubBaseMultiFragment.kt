/*
 * Drives the page from view creation to payment. onViewCreated binds the views and sets up a
 * horizontal product list. If isUseLocalData allows, it shows cached skus first, then asks the pay
 * SDK for the page's channels. A pay click passes the agreement gate, then either pays at once or
 * keeps the product and calls onLogin; continuePayAfterLogin resumes that payment later. Pay
 * results reach the event hooks first, then onPaySuccess or onPayFailed.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch

/**
 * A purchase page with several products: it loads the page's skus, keeps one selected and pays
 * it. A product is paid only once the agreement (`sub_renewal_check_box`) is checked and, when
 * login before paying is on, only by a logged-in user. The layout holds the views `sub_back`, `sub_bt_pay`,
 * `sub_recyclerView` and `sub_renewal_check_box`.
 */
abstract class SubBaseMultiFragment : Fragment() {
    /** Milliseconds before the back icon shows. */
    var closeDownTime = 3000L
    var mBackIcon: View? = null
    var mPayButton: View? = null
    var mAgreeCheckBox: CompoundButton? = null
    private var adapter: SubBaseProductAdapter? = null
    /**
     * The product waiting for the login to finish. It is set only when a login is needed and
     * cleared when continuePayAfterLogin pays it.
     */
    private var pendingProduct: ProductEntity? = null

    abstract fun onBindPage(): String
    open fun isUseLocalData(): Boolean = false
    open fun payChanelConfig(): PayChanelConfig? = null
    open fun createRenewalProtocolDialog(): SubBaseProtocolDialog? = null
    open fun getDefaultProducts(): List<Sku> = emptyList()
    open fun onFetchDataSuccess() {}
    open fun onFetchDataFailed() {}
    abstract fun createSubAdapter(): SubBaseProductAdapter
    open fun createSubSuccessDialog(): SubBasePaySuccessDialog? = null
    open fun createExitRetainDialog(): SubBaseRetainDialog? = null
    open fun getPayChannel(): Int = PaySdk.PAY_CHANNEL_ALI

    /** Whether products whose countdown has run out are left off the list. */
    open fun isRemoveCountdownProduct(): Boolean = false
    open fun onLogin() {}
    open fun onPayClickEvent(product: ProductEntity) {}
    open fun onPaySuccessEvent(product: ProductEntity, payType: Int) {}
    open fun onPayFailedEvent(product: ProductEntity, payType: Int, code: Int, msg: String) {}
    open fun onProductSelectChanged(product: ProductEntity, payType: Int) {}

    open fun onPayFailed(code: Int, msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    /** Shows the success dialog; closing it closes the page. */
    open fun onPaySuccess(product: ProductEntity) {
        val dialog = createSubSuccessDialog()
        // Without a dialog from createSubSuccessDialog, the activity finishes at once.
        if (dialog == null) {
            activity?.finish()
            return
        }
        dialog.onClose = { activity?.finish() }
        dialog.show(childFragmentManager, SubBasePaySuccessDialog.TAG)
    }

    fun getCurSelectedProduct(): ProductEntity? = adapter?.getSelected()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBackIcon = view.findViewById(R.id.sub_back)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mAgreeCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        // With closeDownTime at 0 or less, the back icon keeps the layout's visibility. With the
        // default 3000 it is hidden and shows again three seconds later.
        if (closeDownTime > 0) {
            mBackIcon?.visibility = View.INVISIBLE
            view.postDelayed({ mBackIcon?.visibility = View.VISIBLE }, closeDownTime)
        }
        val subAdapter = createSubAdapter()
        // Selection changes are reported with the current pay channel; the adapter's second
        // argument is ignored.
        subAdapter.onSelected = { product, _ -> onProductSelectChanged(product, getPayChannel()) }
        adapter = subAdapter
        view.findViewById<RecyclerView>(R.id.sub_recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = subAdapter
        }
        mPayButton?.setOnClickListener { onBuyButtonClicked() }
        // Cached skus fill the list while the query runs, and a successful query result replaces
        // them.
        if (isUseLocalData()) {
            SkuDataHolder.getMultiProductList(onBindPage())?.let { showProducts(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Without a channel config, only getPayChannel's single channel is queried, which is
            // PAY_CHANNEL_ALI by default.
            val channels = payChanelConfig()?.supportPayChanelList ?: listOf(getPayChannel())
            val skus = PaySdkManager.perLoadProduct(onBindPage(), channels)
            if (skus.isNullOrEmpty()) {
                // An empty result counts as a failure. Defaults fill the list only if nothing is
                // shown yet, so cached products survive a failed query.
                if (subAdapter.itemCount == 0) showProducts(getDefaultProducts())
                onFetchDataFailed()
            } else {
                showProducts(skus)
                onFetchDataSuccess()
            }
        }
    }

    private fun showProducts(skus: List<Sku>) {
        // Skus that createNewSkuDetail turns into null are dropped. Run-out countdown products are
        // removed only when isRemoveCountdownProduct is true.
        val products = skus.mapNotNull { SkuDataHolder.createNewSkuDetail(false, onBindPage(), it, payChanelConfig()) }
            .filterNot { isRemoveCountdownProduct() && isCountdownOver(it) }
        adapter?.setData(products)
    }

    private fun isCountdownOver(product: ProductEntity): Boolean {
        // A product without external data, or one that is not a timer sku, never counts as run
        // out.
        val external = product.external ?: return false
        return !external.isNotTimerSku() && ProductDownTimeManager.isTimeEnd(product.sku.id, external.interval)
    }

    /** The pay button: agreement first, then login when required, then pay. */
    fun onBuyButtonClicked() {
        val product = getCurSelectedProduct() ?: return
        // onPayClickEvent fires on every click that has a selection, before the agreement check.
        onPayClickEvent(product)
        SubPayGate.afterAgreement(this, mAgreeCheckBox, ::createRenewalProtocolDialog) { payAfterLoginCheck(product) }
    }

    private fun payAfterLoginCheck(product: ProductEntity) {
        if (SubPayGate.needsLogin()) {
            pendingProduct = product
            onLogin()
        } else {
            pay(product)
        }
    }

    /** Pays the product the login interrupted, else the selected one. */
    fun continuePayAfterLogin() {
        // With no pending payment this falls back to the current selection, and it does nothing if
        // neither exists. Clearing pendingProduct means a later call pays the selection instead.
        val product = pendingProduct ?: getCurSelectedProduct() ?: return
        pendingProduct = null
        pay(product)
    }

    private fun pay(product: ProductEntity) {
        val channel = getPayChannel()
        // The product's sku for the chosen channel is preferred; if it has none, its main sku is
        // paid.
        val sku = product.getPaySku(channel) ?: product.sku
        PaySdk.pay(activity, sku, null, null, {
            // The event hooks run before the default handling, so a subclass still reports the
            // result even when it overrides onPaySuccess or onPayFailed.
            onPaySuccessEvent(product, channel)
            onPaySuccess(product)
        }, { _, code, msg ->
            onPayFailedEvent(product, channel, code, msg)
            onPayFailed(code, msg)
        })
    }
}
