/*
 * Shows the verification-code page of phone login: it styles its views from an optional style
 * resource, shows the masked phone number, runs a resend countdown, and sends or checks codes
 * through VerifyCodeRepository. onCreateView creates the binding, and onViewCreated applies the
 * style, wires the listeners and starts the first countdown. onDestroyView detaches the text
 * watcher and clears the binding, so later callbacks that go through binding do nothing. Resend
 * and submit both run in the fragment's lifecycleScope, with a ProgressDialog shown around the
 * suspend call. In portrait the form moves by the soft-input height; in landscape it moves by
 * root-view window insets and is sized by adjustForOrientation.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.media.AppResources
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import core.BindCardDialog
import core.BindCardParams
import core.LoadingDialog
import logging.Logger
import core.NetworkState
import core.ProgressDialog
import core.ResumeSubscriptionJob
import core.VerifyCodeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.subscribe.ui2.AppContext
import kotlin.text.Regex

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Created in onViewCreated around the binding and removed from the input field in
     * onDestroyView.
     */
    var textWatcher : BindCardDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every later access goes through ?. so
     * it is skipped once the view is gone.
     */
    private var binding: BindCardParams? = null

    private var loadingDialog: ProgressDialog? = null

    /**
     * Read once from the fragment arguments; a missing argument gives an empty string rather than
     * null.
     */
    private val phone: String by lazy {
        arguments?.getString(EXTRA_PHONE).orEmpty()
    }

    /**
     * Both label resources are assigned in either branch of onViewCreated before
     * startVerifyCountDown reads them, which is what the !! uses rely on.
     */
    private var verifyTextEndRes: Int? = null
    private var verifyTextNormalRes: Int? = null

    /**
     * Countdown length in seconds, because each tick waits 1000 ms; the style attribute can
     * replace it.
     */
    private var retryTime: Int = 120
    /**
     * Height in pixels used by adjustForOrientation on short landscape screens; while it is 0, a
     * global-layout listener is registered instead of sizing.
     */
    var areaHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        val binding = BindCardParams.bind(view)
        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        // The watcher is detached before binding is cleared, so it does not stay attached to an
        // input field from a destroyed view.
        binding?.etInputVerify?.removeTextChangedListener(textWatcher)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onVerifyPageShow()
        var array: TypedArray? = null
        try {
            // Any exception leaves array null, and the else branch below then supplies only the
            // label resources and the 120-second retry time.
            array = requireContext().obtainStyledAttributes(PhoneLoginHelper.mVerifyStyleRes, R.styleable.VerifyPage)
        } catch (_: Exception) {}

        binding?.apply {
            var backIcon: Drawable? = null
            var titleName: String? = null
            var titleNameColor: ColorStateList? = null
            var codePhoneColor: ColorStateList? = null
            var inputHint: String? = null
            var inputHintColor: ColorStateList? = null
            var inputTextSize: Float? = null
            var inputAreaBg: Drawable? = null
            var inputViewColor: ColorStateList? = null
            var hintInfoResId: Int? = null
            var verifyTextSize: Float? = null
            var verifyTextColor: ColorStateList? = null
            var nextBtnName: String? = null
            var nextBtnTextColor: ColorStateList? = null
            var nextBtnTextSize: Float? = null
            var nextBtnBg: Drawable? = null

            // A null local means the layout's own value is kept; each setter below is guarded by
            // ?.let or a blank check.
            if(array != null) {
                backIcon = array.getDrawable(R.styleable.VerifyPage_pn_back_icon)
                titleName = array.getString(R.styleable.VerifyPage_pn_title_name)
                titleNameColor = array.getColorStateList(R.styleable.VerifyPage_pn_title_color)
                codePhoneColor = array.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
                inputHint = array.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
                inputHintColor = array.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
                // Because a 14dp default is given, the text size is never null when the style
                // array exists, so it always overrides the layout size.
                inputTextSize = array.getDimension(R.styleable.VerifyPage_pn_input_text_size, AppResources.dpToPx(14f).toFloat())
                inputViewColor = array.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
                inputAreaBg = array.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
                // With the default in place, hintInfoResId is non-null whenever the array exists,
                // so the phone info text is always set from a format string.
                hintInfoResId = array.getResourceId(R.styleable.VerifyPage_pn_title_info_text
                    ,R.string.str_pl_code_verify_phone_text)
                verifyTextEndRes = array.getResourceId(R.styleable.VerifyPage_pn_verify_retry_text,R.string.str_pl_count_time_reset)
                verifyTextNormalRes = array.getResourceId(R.styleable.VerifyPage_pn_verify_retry_end_text,R.string.str_pl_et_phone_code_text)

                verifyTextSize = array.getDimension(R.styleable.VerifyPage_pn_verify_retry_text_size, AppResources.dpToPx(14f).toFloat())
                verifyTextColor = array.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
                // A style value of 0 gives time = -1 in countDown, so the loop does not run and
                // the end label appears at once.
                retryTime = array.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120)
                nextBtnName = array.getString(R.styleable.VerifyPage_pn_button_text)
                nextBtnTextSize = array.getDimension(R.styleable.VerifyPage_pn_button_text_size, AppResources.dpToPx(16f).toFloat())
                nextBtnTextColor = array.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
                nextBtnBg = array.getDrawable(R.styleable.VerifyPage_pn_button_bg)
            } else {
                verifyTextEndRes = R.string.str_pl_count_time_reset
                verifyTextNormalRes = R.string.str_pl_et_phone_code_text
                retryTime = 120
            }

            // 设置返回
            backIcon?.let { ivClose.setImageDrawable(it) }
            if (!titleName.isNullOrBlank()) {
                tvTitle.text = titleName
            }
            titleNameColor?.let { tvTitle.setTextColor(it) }
            // 设置手机号信息颜色
            codePhoneColor?.let { tvPhoneInfo.setTextColor(it) }
            if (!inputHint.isNullOrBlank()) {
                etInputVerify.hint = inputHint
            }
            inputHintColor?.let { etInputVerify.setHintTextColor(it) }
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX rather than
            // sp.
            inputTextSize?.let { etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            inputViewColor?.let { etInputVerify.setTextColor(it) }
            inputAreaBg?.let { llInputArea.background = it }

            // Masks the middle four of an 11-digit run, e.g. "13812345678" becomes "138****5678";
            // input with fewer than 11 consecutive digits is left unchanged.
            val maskedPhone = Regex("(\\d{3})\\d{4}(\\d{4})").replace(phone, "$1****$2")
            // Prefixes the masked number, giving "86138****5678" for the example above; this
            // string fills the format argument of the info text.
            val phoneCode = "86$maskedPhone"
            // 设置手机号信息
            hintInfoResId?.let {
                tvPhoneInfo.text = getString(it,phoneCode)
            }

            tvResetGetVerify.text = getString(verifyTextNormalRes!!)
            verifyTextSize?.let { tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            verifyTextColor?.let { tvResetGetVerify.setTextColor(it) }

            // Runs on every view creation, so the resend label starts disabled and only becomes
            // clickable after the countdown ends.
            startVerifyCountDown()

            // Inside apply, this is the binding, so the watcher is built around the view binding
            // rather than the fragment.
            textWatcher = BindCardDialog(this)
            etInputVerify.addTextChangedListener(textWatcher)

            // Appends to the existing filters instead of replacing them, so filters declared in
            // the layout stay active.
            val currentFilters = etInputVerify.filters.toMutableList()
            currentFilters.add(ResumeSubscriptionJob())
            etInputVerify.filters = currentFilters.toTypedArray()
            if (!nextBtnName.isNullOrBlank()) {
                btnGetSubmit.text = nextBtnName
            }
            nextBtnTextSize?.let { btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            nextBtnTextColor?.let { btnGetSubmit.setTextColor(it) }
            nextBtnBg?.let { btnGetSubmit.background = it }

            AppContext.onSingletonClick(ivClose) {
                AppContext.safeNavigateUp(this@PlVerifyInputFrag)
            }

            AppContext.onSingletonClick(btnGetSubmit) { submitVerify() }
            // Resend goes through initData; the label is disabled while a countdown runs.
            AppContext.onSingletonClick(tvResetGetVerify) { initData() }
        }

        // Without the AppResources.isLandscape condition, the soft-input height callback drives translateForIme. With
        // it, window insets on the root view do the same.
        setupWindowInsets()
        // In landscape the form is sized now if areaHeight is known; otherwise a global-layout
        // listener built from this fragment and its binding is added to the input area.
        if (AppResources.isLandscape(requireContext())) {
            binding?.apply {
                Logger.log("PhoneLoginHelper","mAreaH:$areaHeight")
                if (areaHeight == 0) {
                    llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(LoadingDialog(
                        this@PlVerifyInputFrag,
                        this@apply))
                } else adjustForOrientation(this)
            }
        }
        // Recycled only after every attribute has been copied into locals and fields.
        array?.recycle()
    }

    /**
     * The dialog is created lazily and reused until hideLoading drops it; requireActivity throws
     * when the fragment is detached, and that exception is swallowed.
     */
    private fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(act)
            }
            loadingDialog?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Clearing the reference makes the next showLoading create a fresh dialog.
     */
    private fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun initData() {
        Logger.log("PhoneLoginHelper", "phone:$phone")
        // The same encoded phone value is sent here and in submitVerify.
        val entry = AppContext.encodePhone(phone)
        Logger.log("PhoneLoginHelper", "entry:\n$entry\n")
        val netState = NetworkState.instance
        // The connectivity result is only logged; the request below is sent whatever it reports.
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            netState.isAvailable
        } else {
            val manager = netState.connectivityManager
            manager?.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        Logger.log("PhoneLoginHelper", "netState:$connected")
        lifecycleScope.launch {
            showLoading()
            // The loading dialog stays up until this suspend call returns; a new countdown starts
            // only when it reports that a code was sent.
            val sent = VerifyCodeRepository.sendCode(entry)
            hideLoading()
            if (sent) {
                startVerifyCountDown()
            }
        }
    }

    private fun submitVerify() {
        // A missing binding or empty field yields "", which the blank check below rejects.
        val code = binding?.etInputVerify?.text?.toString() ?: ""
        val entry = AppContext.encodePhone(phone)
        // Nothing is sent unless both a code and an encoded phone are present.
        if (code.isNotBlank() && !entry.isNullOrBlank()) {
            val netState = NetworkState.instance
            val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                netState.isAvailable
            } else {
                val manager = netState.connectivityManager
                manager?.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            Logger.log("PhoneLoginHelper", "netState:$connected")
            lifecycleScope.launch {
                showLoading()
                // The dialog wraps the call; the value it returns is not used in this method.
                VerifyCodeRepository.verifyCode(entry, code)
                hideLoading()
            }
        }
    }

    private fun startVerifyCountDown() {
        // Captures the label once; if binding is already null, no countdown is started.
        binding?.tvResetGetVerify?.let { tvResetGetVerify ->
            countDown(
                time = retryTime - 1,
                start = {
                    val verifyNormalText = getString(verifyTextNormalRes!!)
                    tvResetGetVerify.text = "$verifyNormalText"
                    tvResetGetVerify.isEnabled = false
                },
                end = {
                    tvResetGetVerify.text = "${getString(verifyTextEndRes!!)}"
                    tvResetGetVerify.isEnabled = true
                },
                next = {
                    val verifyNormalText = getString(verifyTextNormalRes!!)
                    tvResetGetVerify.text = "$verifyNormalText${it}s"
                }
            )
        }
    }

    private fun setupWindowInsets() {
        // Portrait relies on the soft-input height callback; landscape relies on root-view insets,
        // so only one source moves the form.
        if (!AppResources.isLandscape(requireActivity())) {
            AppContext.setupSoftInput(requireActivity().window)
            AppContext.observeSoftInputHeight(requireActivity().window) {
                onImeHeightChanged(this, it)
            }
        } else {
            binding?.apply {
                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                    applyWindowInsets(this@PlVerifyInputFrag, this, v, insets)
                }
            }
        }
    }

    private fun onImeHeightChanged(
        frag: PlVerifyInputFrag,
        imeHeight: Int,
    ) {
        // The height callback can arrive after the view is destroyed, so it returns early when
        // binding is null.
        val bind = this.binding ?: return
        translateForIme(bind, imeHeight)
    }

    private fun applyWindowInsets(
        frag: PlVerifyInputFrag,
        bind: BindCardParams,
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val imeType = WindowInsetsCompat.Type.ime()
        // When the keyboard is hidden, 0 is passed, which resets the translation.
        val imeHeight = if (insets.isVisible(imeType)) insets.getInsets(imeType).bottom else 0
        translateForIme(bind, imeHeight)
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    // Shifts the form up so the submit button stays above the keyboard.
    private fun translateForIme(
        bind: BindCardParams, imeHeight: Int
    ) {
        Logger.log("PhoneLoginHelper","height:$imeHeight")
        // Compares the button bottom in window coordinates with the container height minus the
        // keyboard height.
        val rootHeight = bind.llContainer.height
        val location = IntArray(2)
        bind.btnGetSubmit.getLocationInWindow(location)
        val btnHeight = bind.btnGetSubmit.height
        Logger.log("PhoneLoginHelper","rootHeight:$rootHeight -- btnHeight:$btnHeight")
        Logger.log("PhoneLoginHelper","top:${location[1]}")
        if (imeHeight > 0) {
            val kHeight = rootHeight - imeHeight
            val btnDistance = location[1] + btnHeight
            Logger.log("PhoneLoginHelper","kHeight:$kHeight -- btnDistance:$btnDistance")
            // Example: rootHeight 2000 and imeHeight 800 give kHeight 1200; a button with top 1150
            // and height 100 gives btnDistance 1250, so the form moves up by 50. Window location
            // includes the current translation, so a repeat call with the same height finds no
            // overlap and adds nothing.
            if (btnDistance > kHeight) {
                bind.llVerifyParent.translationY -= (btnDistance - kHeight).toFloat()
            }
        } else bind.llVerifyParent.translationY = 0f
    }

    fun adjustForOrientation(bind: BindCardParams){
        // Both limits are converted from dp to pixels so they compare with the display height in
        // pixels.
        val maxContainerH = AppResources.dpToPx(458f)
        val maxConH = AppResources.dpToPx(200f)
        val displayMetrics = DisplayMetrics().apply {
            requireActivity().applicationContext.getSystemService(Context.WINDOW_SERVICE).let {
                (it as WindowManager).defaultDisplay.getMetrics(this)
            }
        }
        val totalH = displayMetrics.heightPixels
        Logger.log("PhoneLoginHelper","totalH:$totalH")
        bind.apply {
            // Tall screens get a fixed 458dp form and a 200dp spacer; shorter ones get areaHeight
            // and half of it, e.g. 600 px and 300 px.
            if (totalH > maxContainerH) {
                llVerifyParent.layoutParams = llVerifyParent.layoutParams.apply { height = maxContainerH }
                viewHolder.layoutParams = viewHolder.layoutParams.apply { height = maxConH }
            } else {
                var adH = areaHeight
                llVerifyParent.layoutParams = llVerifyParent.layoutParams.apply { height = adH }
                adH /= 2
                viewHolder.layoutParams = viewHolder.layoutParams.apply { height = adH }
            }
        }
    }

    /**
     * Each call launches its own coroutine in the view lifecycle's scope. start() runs at once,
     * each label update follows a 1-second delay, and end() runs after the last tick.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ){
        // The scope passed to start is the coroutine's own, so start could launch work that is
        // cancelled with it.
        val coroutineBlock: suspend CoroutineScope.() -> Unit = {
            val scope = this
            start(scope)
            for (i in time downTo 0){
                delay(1000)
                next(i)
            }
            end()
        }

        // The view lifecycle scope is cancelled when the view is destroyed, which stops ticks that
        // would otherwise write to a text view from a discarded layout.
        viewLifecycleOwner.lifecycleScope.launch(block = coroutineBlock)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the landscape sizing from onViewCreated after a configuration change; portrait
        // leaves the current layout params as they are.
        if (AppResources.isLandscape(requireContext())) {
            binding?.apply {
                Logger.log("PhoneLoginHelper","mAreaH:$areaHeight")
                if (areaHeight == 0) {
                    llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(LoadingDialog(
                        this@PlVerifyInputFrag,
                        this@apply))
                } else adjustForOrientation(this)
            }
        }
    }

    companion object{
        /**
         * Argument key read by the lazy phone property.
         */
        const val EXTRA_PHONE = "extra_phone"
    }
}
