/*
 * Offers a single product when the user leaves a purchase page and pays for it through PaySdk.
 * onViewCreated picks the product, and a buy click goes through clickPay. SubPayGate then checks
 * the agreement, and the login check either pays or parks the product in pendingProduct and calls
 * onLogin. After login the subclass calls continuePayAfterLogin. Payment results reach the
 * overridable hooks first and then the OnPayCallBack.
 */
package com.base.subscribe.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.SubPayGate
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

/**
 * A dialog that offers one product to a user about to leave a purchase page. The product is the
 * first of [getPresetProducts], else of the skus loaded for [onBindProductPage]. Paying follows
 * the purchase page's rules: the agreement (`sub_renewal_check_box`, when the layout has one)
 * first, then login when required. `sub_cancel` closes the dialog.
 */
abstract class SubBaseRetainDialog : DialogFragment() {
    /**
     * Null when no sku converted to a product; the buy button then does nothing.
     */
    var exitProduct: ProductEntity? = null
    private var payCallBack: OnPayCallBack? = null
    private var dismissListener: (() -> Unit)? = null
    private var agreeCheckBox: CompoundButton? = null
    /**
     * Holds the product chosen while the user is sent to log in; it is cleared once payment
     * starts.
     */
    private var pendingProduct: ProductEntity? = null

    interface OnPayCallBack {
        fun onSuccess(product: ProductEntity)

        fun onFailed(code: Int, msg: String)
    }

    abstract fun payChanelConfig(): PayChanelConfig
    open fun getPresetProducts(): List<Sku>? = null
    abstract fun onBindProductPage(): String
    open fun createRenewalProtocolDialog(): SubBaseProtocolDialog? = null
    open fun onProductInfoBound() {}
    open fun onLogin() {}
    open fun onPayClickEvent(product: ProductEntity) {}
    open fun onPaySuccess(product: ProductEntity) {}
    open fun onPayFailedEvent(product: ProductEntity, position: Int, failCode: Int, msg: String) {}

    fun setPayCallBack(callBack: OnPayCallBack) {
        payCallBack = callBack
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the layout lacks this box, and SubPayGate then goes straight on without asking
        // for agreement.
        agreeCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        view.findViewById<View>(R.id.sub_cancel)?.setOnClickListener { handleBackPress() }
        // Preset products win even when their list is empty, since only null falls back to the
        // held skus. An empty preset list therefore gives no product.
        val skus = getPresetProducts() ?: SkuDataHolder.getMultiProductList(onBindProductPage()).orEmpty()
        // Takes the first sku that createNewSkuDetail accepts. It skips skus on channels the
        // config does not offer, and skus lacking page settings when those are required. The
        // product is created already selected.
        exitProduct = skus.firstNotNullOfOrNull { SkuDataHolder.createNewSkuDetail(true, onBindProductPage(), it, payChanelConfig()) }
        // onProductInfoBound is the subclass's cue to fill its views, and it is skipped when no
        // sku qualified.
        if (exitProduct != null) {
            onProductInfoBound()
        }
    }

    fun handleBackPress() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    fun onBuyButtonClicked() {
        exitProduct?.let { clickPay(it) }
    }

    /** Agreement first, then login when required, then pay. */
    fun clickPay(product: ProductEntity) {
        onPayClickEvent(product)
        // The click event fires before the agreement check, so it is recorded even if the user
        // then declines.
        SubPayGate.afterAgreement(this, agreeCheckBox, ::createRenewalProtocolDialog) { payAfterLoginCheck(product) }
    }

    private fun payAfterLoginCheck(product: ProductEntity) {
        if (SubPayGate.needsLogin()) {
            // The product is stored before onLogin, so continuePayAfterLogin pays this one rather
            // than necessarily exitProduct.
            pendingProduct = product
            onLogin()
        } else {
            pay(product)
        }
    }

    fun continuePayAfterLogin() {
        // Falls back to exitProduct when no payment was pending; with neither, it does nothing.
        val product = pendingProduct ?: exitProduct ?: return
        pendingProduct = null
        pay(product)
    }

    private fun pay(product: ProductEntity) {
        // Pays on the config's first channel, or on PaySdk.PAY_CHANNEL_ALI when the list is empty.
        // It uses the product's sku for that channel if one is stored, else its main sku.
        val channel = payChanelConfig().supportPayChanelList.firstOrNull() ?: PaySdk.PAY_CHANNEL_ALI
        val sku = product.getPaySku(channel) ?: product.sku
        PaySdk.pay(activity, sku, null, null, {
            onPaySuccess(product)
            payCallBack?.onSuccess(product)
        }, { _, code, msg ->
            onPayFailedEvent(product, channel, code, msg)
            payCallBack?.onFailed(code, msg)
            // The toast needs a context, so none shows once the dialog is detached.
            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        })
    }
}
