/*
 * Runs the older plans page as a fragment. newInstance fills its source, callback, products and
 * pay channel config; onCreate reads theme attributes and starts loading through
 * MultProductViewModel; onViewCreated wires the buttons, agreement links and back handling, then
 * launches CollectOnStartLambda. Paying goes through startPay, which may detour through the login
 * screen, then doPay calls PaySdk, and a success refreshes the user before PaySuccessAction runs.
 * The loading dialog is shown and hidden only through setLoading, and dismissed when the fragment
 * is destroyed.
 */
package app.subscribe.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.dialog.ConfirmDialog
import app.subscribe.dialog.LoadingDialog
import app.subscribe.ui2.AutoRenewalSpan
import app.subscribe.ui2.FragmentMultProductBinding
import app.subscribe.ui2.LoadingDialogInit
import app.subscribe.ui2.PaySuccessAction
import app.subscribe.ui2.PaySupportConfig
import app.subscribe.ui2.ServiceProtocolClickListener
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * The older plans page (multi-product): the products of the page [source] on the channels of its
 * [PayChanelConfig], the agreement box and the pay button. Paying a subscription without the box
 * ticked asks first ([ConfirmDialog]); login comes first when [SubInitManager.isForceLoginPay].
 */
class MultProductFragment : Fragment() {
    var source: String = ""
    var subCallback: SubCallback? = null
    var fromHome = false
    val singleSelect = true
    var vipServiceUrl: String = ""
    var themeStyle = 0
    /**
     * Taken when the instance is constructed, not when its view appears.
     */
    val startTime = System.currentTimeMillis()
    var clickTime = 0L
    val viewModel: MultProductViewModel by viewModels()
    lateinit var binding: FragmentMultProductBinding
    lateinit var productAdapter: ProductAdapter
    var payConfirmDialog: ConfirmDialog? = null
    var exitDialog: VipExitDetainmentDialog? = null
    var autoRenewalNoticeDialog: AutoRenewalNoticeDialog? = null
    var pendingProduct: ProductEntity? = null
    var pendingPayType = 0
    /**
     * Built on first use by LoadingDialogInit; setLoading is the only place in this class that
     * touches it.
     */
    private val loadingDialog: LoadingDialog by lazy(LoadingDialogInit(this))
    /**
     * Set only by newInstance and not kept in arguments, so a fragment recreated by the system
     * starts with it empty.
     */
    private var initialProducts = ArrayList<ProductEntity>()
    /**
     * Registered as a field initializer because activity result registration has to happen before
     * the fragment is created; results go to ActivityResultListener.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    /** A tapped product becomes the view model's selection. */
    val adapterListener: (ProductEntity) -> Unit = { product ->
        viewModel.products.forEach { it.isCurrentSelected = it === product }
    }

    /** The VIP service agreement's link in the agreement dialog. */
    val payDialogCallback by lazy { ServiceProtocolClickListener(this, linkColor) }
    /**
     * Opaque gray fallback when the theme sets no subLinkSpanColor. payDialogCallback reads it on
     * first use, which here is onViewCreated, after onCreate has applied the theme.
     */
    private var linkColor = 0xFF666666.toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("source").orEmpty()
        // Comparing with true turns missing arguments or a missing key into false.
        fromHome = arguments?.getBoolean("from_home") == true
        themeStyle = SubInitManager.subConfig.themeRes
        // The attributes come from the subscription config's theme resource, not the activity's
        // theme; the typed array is recycled once both values are read.
        requireContext().theme.obtainStyledAttributes(themeStyle, R.styleable.SubscribeTheme).apply {
            vipServiceUrl = getString(R.styleable.SubscribeTheme_vipServiceProtocol).orEmpty()
            linkColor = getColor(R.styleable.SubscribeTheme_subLinkSpanColor, linkColor)
        }.recycle()
        // Only the first creation seeds and loads; after recreation the retained view model still
        // holds its products, and initialProducts is empty anyway.
        if (savedInstanceState == null) {
            viewModel.products.addAll(initialProducts)
            viewModel.load(source)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMultProductBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subCallback?.onPageShow(source)
        binding.ivClose.setOnClickListener(MultiClickListener(0, this))
        binding.tvPay.setOnClickListener(ActionClickListener(0, this))
        binding.emptyView.setOnClickListener(ButtonClickListener(0, this))
        binding.tvNotice.setOnClickListener(SecondaryClickListener(this, 0))
        val protocol = getString(R.string.sub_mult_protocol)
        binding.tvProtocol.text = SpannableString(protocol).apply {
            val service = getString(R.string.sub_member_service_protocol)
            val renewal = getString(R.string.sub_auto_renew_protocol)
            // Each span covers its agreement name as found by indexOf in the sentence, e.g. a name
            // of 8 characters at 5 spans 5 to 13.
            setSpan(payDialogCallback, protocol.indexOf(service), protocol.indexOf(service) + service.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AutoRenewalSpan(this@MultProductFragment), protocol.indexOf(renewal), protocol.indexOf(renewal) + renewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Tapping a span does nothing unless the text view uses LinkMovementMethod.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        // The first back offers the exit dialog; the next one leaves.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                exitDialog = VipExitDetainmentDialog().also {
                    it.subDialogCallback = VipExitDetainmentCallback(this@MultProductFragment, it)
                    it.show(childFragmentManager, "vip_exit")
                }
            }
        })
        // Runs in the fragment's scope, not the view's.
        lifecycleScope.launch(block = CollectOnStartLambda(this))
    }

    override fun onDestroy() {
        // The loading dialog is dismissed first so it is not left on screen once the fragment
        // goes.
        setLoading(false)
        super.onDestroy()
    }

    fun showLoading() = setLoading(true)

    /**
     * Both checks make repeated calls harmless: showing a shown dialog or hiding a hidden one does
     * nothing.
     */
    fun setLoading(loading: Boolean) {
        if (loading && !loadingDialog.isShowing) loadingDialog.show()
        if (!loading && loadingDialog.isShowing) loadingDialog.dismiss()
    }

    /** The list, the bottom bar and the title show again; the error view hides. */
    fun prepareList() {
        binding.emptyView.visibility = View.GONE
        binding.bottomBar.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
    }

    fun showError(error: String) {
        // Unlike prepareList, the title is left as it is; the toast is skipped when the fragment
        // is no longer attached.
        setLoading(false)
        binding.emptyView.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.GONE
        context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
    }

    /** Up to three products side by side in a grid, more in a sideways list. */
    fun createLayoutManager(products: List<ProductEntity>): RecyclerView.LayoutManager =
        if (products.size <= 3) GridLayoutManager(context, products.size)
        else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /** The pay button's text follows the selected product. */
    fun showSelected(product: ProductEntity) {
        // The price shown is from the product's base sku, whatever channel later pays.
        binding.tvPay.text = getString(R.string.sub_vip_pay_price, app.pay.sku.SubscriptionHelper.formatShowPrice(product.sku))
    }

    /** The page's first pay channel. */
    fun selectedPayType(): Int = PaySupportConfig.getSupportPayChanelList().first()

    /** Pays [product] on [payType]; a user who must log in first logs in, then the payment goes on. */
    fun startPay(product: ProductEntity, payType: Int) {
        // The login detour happens only when login is forced, nobody is logged in and subCallback
        // did not handle login itself; a missing callback counts as not handled.
        if (SubInitManager.isForceLoginPay() && !UserManager.isLogin() && subCallback?.onLogin(false) != true) {
            // Product and channel are kept for when the login screen returns.
            pendingProduct = product
            pendingPayType = payType
            loginLauncher.launch(Intent(requireContext(), ALiLoginActivity::class.java))
            return
        }
        doPay(product, payType)
    }

    fun doPay(product: ProductEntity, payType: Int) {
        // Clearing first means no earlier pending product is left once a payment starts.
        pendingProduct = null
        // The channel's own sku is used when the product has one for payType, otherwise the base
        // sku.
        val sku = product.getPaySku(payType) ?: product.sku
        PaySdk.pay(requireActivity(), sku, null, null, { onPaySuccess(product) }, { _, code, msg ->
            subCallback?.payFailed(source, product.createRealPayProductEntity(payType), code, msg)
            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        })
    }

    /** After a payment the user is fetched again, then the page closes and the app hears of it. */
    fun onPaySuccess(product: ProductEntity) {
        // PaySuccessAction is built and invoked only once the user info callback runs.
        UserManager.fetchUserInfo { PaySuccessAction(this, product)() }
    }

    fun back() = app.subscribe.ui2.AppContext.safeNavigateUp(this)

    companion object {
        fun newInstance(source: String, products: ArrayList<ProductEntity>, callback: SubCallback, config: PayChanelConfig) =
            MultProductFragment().apply {
                // Only source goes into arguments; callback and products live in fields and are
                // lost if the system recreates the fragment.
                arguments = Bundle().apply { putString("source", source) }
                subCallback = callback
                // This config is shared, not per fragment: creating another instance replaces it
                // for everything reading PaySupportConfig.
                PaySupportConfig.config = config
                initialProducts = products
            }
    }
}
