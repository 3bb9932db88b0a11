/*
 * Shows a single-product subscription page. onCreate reads the source argument and the two
 * protocol texts from the configured theme, and onCreateView binds the layout. onViewCreated logs
 * the show event, starts a three-second close countdown, wires the close, subscribe and agreement
 * views, shows the loading dialog and launches PhoneLoginClickBlock in lifecycleScope. The
 * subscribe listener calls back into showSubscribeDialog or pay depending on the agreement
 * checkbox. Both need productEntity, which SingleSkuQuery stores on this fragment.
 */
package app.subscribe.ui

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref
import app.subscribe.dialog.ConfirmDialog
import app.subscribe.dialog.LoadingDialog
import app.subscribe.ui2.AppConfig
import app.subscribe.ui2.AppContext
import app.subscribe.ui2.CancelAction
import app.subscribe.ui2.CountDownCallback
import app.subscribe.ui2.DialogDismissListener
import app.subscribe.ui2.LoadingDialogInit
import logging.Logger
import app.subscribe.ui2.OriginalPriceCallback
import app.subscribe.ui2.PayFailCallback
import app.subscribe.ui2.ProductViewBinder
import app.subscribe.ui2.ShowPriceCallback
import app.subscribe.ui2.SingleProductBinding
import app.subscribe.ui2.SkuSelectHandler

class SingleProductFragment : Fragment() {
    /**
     * Assigned only when arguments exist. With null arguments, reading it, as SingleSkuQuery's log
     * does, throws UninitializedPropertyAccessException.
     */
    lateinit var source: String

    //服务协议
    var vipServiceProtocol: String = ""
    //续费协议
    var vipRenewalProtocol: String = ""

    /**
     * Started in onViewCreated and cancelled in onDestroy.
     */
    var countDownTimer: MyCountDownTimer? = null
    /**
     * Created in showSubscribeDialog and kept so that a dialog already showing is not opened
     * again.
     */
    private var subscribeDialog: ConfirmDialog? = null
    /**
     * Built on first access, which is the show call in onViewCreated.
     */
    val loadingDialog: LoadingDialog by lazy(LoadingDialogInit(this))

    /** Back closes the page only once the close countdown is over. */
    var allowBack = false
    var initialized: Boolean = false
    /**
     * Null until SingleSkuQuery stores a result. While it is null, pay does nothing.
     */
    var productEntity: ProductEntity? = null
    /**
     * Set in onCreateView. Every reader, ActionClickListener2 included, goes through safe calls,
     * so a null binding skips those steps.
     */
    var binding: SingleProductBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "source" key becomes "" rather than null.
            source = it.getString("source").orEmpty()
            Logger.info("SingleProductFragment", "mSource = $source")
        }
        // Attributes come from SubInitManager's theme resource. If the context is null this is
        // skipped and both protocols stay "".
        val typedArray: TypedArray? = context?.theme?.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme
        )
        typedArray?.let {
            vipServiceProtocol =
                it.getString(R.styleable.SubscribeTheme_vipServiceProtocol).orEmpty()
            vipRenewalProtocol =
                it.getString(R.styleable.SubscribeTheme_vipRenewalProtocol).orEmpty()
            // Recycled only after both strings are read, because a TypedArray must not be used
            // after recycle.
            it.recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to a parent. The binding is created from the same view before
        // it is returned.
        return layoutInflater.inflate(R.layout.fragment_single_product, null, false).also {
            binding = SingleProductBinding.bind(it)
        }
    }

    override fun onDestroy() {
        // Stops further ticks reaching CountDownCallback once the fragment is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent2("pay_show")
        // A total of 3000 ms with 1000 ms ticks. The callback receives this fragment.
        countDownTimer = MyCountDownTimer(3000, 1000).apply {
            start(CountDownCallback(this@SingleProductFragment))
        }
        binding?.vipSingleIvClose?.setOnClickListener({
            // Close works only once the timer text is hidden. While the timer is visible, or if
            // the binding is null, the tap is ignored.
            if (binding?.vipSingleTvCloseTimer?.isVisible == false) {
                activity?.finish()
            }
        })
        binding?.vipBtSubscribe?.setOnClickListener(ActionClickListener2(0, this))
        // The agreement checkbox is shown only if the network is up when the view is created. This
        // is not rechecked later.
        binding?.ivAgree?.visibility = if (AppConfig.networkLazy.value.isAvailable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.ivAgree?.setOnClickListener(View.OnClickListener {
            // Toggles the selected state that ActionClickListener2 reads to choose between the
            // dialog and pay().
            it.isSelected = !it.isSelected
        })

        // The guard keeps the dialog from being shown a second time.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }

        AppContext.launch(
            lifecycleScope,
            PhoneLoginClickBlock(this, 0)
        )
    }

    /**
     * Does nothing when productEntity or its pay SKU for index 1 is null. Otherwise it looks up a
     * price, which is only logged: an interval of 0 or more picks the auto-subscribe or show price
     * depending on whether the SKU tag's countdown has ended, and a negative interval picks the
     * original price. It then starts payment for the same SKU.
     */
    fun pay() {
        productEntity?.getPaySku(1)?.let { sku ->
            if ((productEntity?.external?.interval ?: 0) > -1) {
                // The ObjectRef holders let the callbacks write a result. The value read right
                // after each call is whatever the callback has set by then, and "" if it has not
                // run.
                val skuTag = Ref.ObjectRef<String>()
                skuTag.element = ""
                val paySku = productEntity?.getPaySku(1)
                PaySdkManager.getSkuTag(productEntity?.getPaySku(1), ProductViewBinder(0, skuTag))

                // The SKU tag is passed to isTimeEnd together with the interval.
                if (ProductDownTimeManager.isTimeEnd(
                        skuTag.element,
                        productEntity?.external?.interval ?: 0
                    )
                ) {
                    val subscribePrice = Ref.ObjectRef<String>()
                    subscribePrice.element = ""
                    PaySdkManager.getAutoSubPrice(paySku, CancelAction(0, subscribePrice))
                    Logger.info("SingleProductFragment", "subscribePrice = ${subscribePrice.element}")
                } else {
                    val showPrice = Ref.ObjectRef<String>()
                    showPrice.element = ""
                    PaySdkManager.getShowPrice(paySku, ShowPriceCallback(1, showPrice))
                    Logger.info("SingleProductFragment", "showPrice = ${showPrice.element}")
                }
            } else {
                val originalPrice = Ref.ObjectRef<String>()
                originalPrice.element = ""
                PaySdkManager.getOriginalPrice(
                    productEntity?.getPaySku(1),
                    OriginalPriceCallback(0, originalPrice)
                )
                Logger.info("SingleProductFragment", "originalPrice = ${originalPrice.element}")
            }

            // Uses the SKU captured by let. SkuSelectHandler receives that same SKU, and
            // PayFailCallback receives this fragment. requireActivity throws if the fragment is
            // detached.
            PaySdk.pay(
                requireActivity(), sku, null, null,
                SkuSelectHandler(this@SingleProductFragment, sku), PayFailCallback(this@SingleProductFragment)
            )
        }
    }

    //关闭等待dialog
    fun dismissLoading() {
        // If the dialog is already dismissed, this does nothing.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    //展示二次询问的dialog
    fun showSubscribeDialog() {
        //如果已经显示就不在显示
        if (subscribeDialog?.isShowing == true) return
        // With no product or context, no new dialog is built, and an earlier dialog, if any, is
        // shown again. Otherwise each call replaces the reference with a fresh ConfirmDialog.
        productEntity?.let { data ->
            context?.let {
                subscribeDialog = ConfirmDialog(it, data, DialogDismissListener(this, 0))
            }
        }
        subscribeDialog?.show()
    }

    companion object {
        /**
         * Put a "source" entry in args so that onCreate can set source.
         */
        fun newInstance(args: Bundle?) = SingleProductFragment().apply { arguments = args }
    }
}
