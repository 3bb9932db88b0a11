/*
 * A subscription-expiry dialog that offers a subscribe button, an ad button and a three-column
 * grid of feature items. newInstance puts only the source string into the arguments; the pay
 * channel config goes into the shared PayChanelHolder, which payChanelConfig() reads back later.
 * onCreate reads colors, drawables and texts from the SubExpireDialog style into fields, with
 * fallbacks. onCreateView inflates and binds the layout, and onViewCreated applies those fields to
 * the views and wires the clicks. This relies on the fragment order onCreate, then onCreateView,
 * then onViewCreated, so the fields are filled before any view is styled.
 */
package com.base.subscribe.module.product.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import app.subscribe.ui2.AppContext
import app.media.AppResources
import app.subscribe.ui2.GridItemDecoration
import app.subscribe.ui2.GridSpacingBuilder
import app.subscribe.ui2.MultiActionClickListener2
import support.PayChanelHolder
import support.SubscribeAdapter
import support.VipExitCloseClickListener
import app.subscribe.ui2.VipExpireClickLambda
import support.VipExpireDialogBinding

class VipExpireDialog : BaseSubDialog() {

    @Keep
    companion object {

        /**
         * Only source travels in the Bundle, under the key "source". The config is written to the
         * shared PayChanelHolder instead, so the latest newInstance call sets the value that every
         * dialog's payChanelConfig() returns.
         */
        @JvmStatic
        fun newInstance(
            source: String,
            payChanelConfig: PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))
        ): VipExpireDialog {
            PayChanelHolder.config = payChanelConfig
            return VipExpireDialog().apply { arguments = Bundle().apply { putString("source", source) } }
        }

        const val NOT_SET = 0

    }

    /**
     * This same list object is handed to SubscribeAdapter when onViewCreated first builds the
     * adapter.
     */
    private val featureItems = ArrayList<Any>()

    /**
     * This is the style resource that onCreate resolves against R.styleable.SubExpireDialog; every
     * styled field below is read from it.
     */
    private val styleRes: Int = R.style.SubExpireDialog

    /**
     * 内容背景色，默认白色全弹窗填充色
     */
    private var contentBackgroundColor: Int = Color.WHITE

    /**
     * 首行标题文字颜色
     */
    private var titleColor: Int = Color.BLACK

    /**
     * 功能项标题文字颜色
     */
    private var featureTitleColor: Int = Color.BLACK

    /**
     * 功能项内容文字项颜色
     */
    private var featureItemColor: Int = Color.BLACK

    /**
     * 功能项底部文字颜色
     */
    private var featureFooterTextColor: Int = Color.BLACK

    /**
     * 去订阅按钮文字颜色
     */
    private var adSubButtonTextColor: Int = Color.WHITE

    /**
     * 广告按钮文字颜色
     */
    private var adButtonTextColor: Int = Color.WHITE

    /**
     * 广告按钮文字
     */
    private var adButtonText: String = ""

    /**
     * 规则文字颜色
     */
    private var adLimitTextColor: Int = Color.BLACK

    /**
     * 规则提示文字
     */
    private var adLimitText: String = ""

    /**
     * 功能项标题左侧小图标
     */
    private var featureLeftIcon: Drawable? = null

    /**
     * 功能项标题右侧小图标
     */
    private var featureRightIcon: Drawable? = null

    /**
     * 底部横线颜色
     */
    private var footerLineBackground: Drawable? = null

    /**
     * 当前订阅按钮背景色
     */
    private var adSubButtonBackground: Drawable? = null

    /**
     * 广告按钮底色
     */
    private var adButtonBackground: Drawable? = null

    /**
     * Set in onCreateView. onCreate runs before that, so it checks isInitialized before touching
     * views.
     */
    private lateinit var viewBinding: VipExpireDialogBinding

    /**
     * Kept across view recreation, so a new view reuses the adapter built with the
     * featureItemColor read the first time.
     */
    private var adapter: SubscribeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no context, nothing is read and every field keeps its declared default.
        context?.theme?.obtainStyledAttributes(styleRes, R.styleable.SubExpireDialog)?.run  {

            // 弹窗关闭图标
            val iconClose = getDrawable(R.styleable.SubExpireDialog_closeIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.sub_vip_mult_close)

            // Falls back to white when the style leaves the attribute unset.
            contentBackgroundColor = getColor(R.styleable.SubExpireDialog_contentBackground, Color.WHITE)

            // 首行标题文字颜色
            if (titleColor == Color.WHITE) {
                titleColor =  getColor(R.styleable.SubExpireDialog_titleColor, Color.BLACK)
            }

            // 功能项标题文字颜色
            featureTitleColor =  getColor(R.styleable.SubExpireDialog_featureTitleTextColor, Color.BLACK)

            // 功能项内容文字项颜色
            featureItemColor =  getColor(R.styleable.SubExpireDialog_featureItemTextColor, Color.BLACK)

            // 功能项标题左侧小图标
            featureLeftIcon = getDrawable(R.styleable.SubExpireDialog_featureLeftIcon)
                ?: ColorDrawable(Color.BLACK)

            // 功能项标题右侧小图标
            featureRightIcon = getDrawable(R.styleable.SubExpireDialog_featureRightIcon)
                ?: ColorDrawable(Color.BLACK)

            // 功能项底部文字颜色
            featureFooterTextColor = getColor(R.styleable.SubExpireDialog_featureFooterTextColor, Color.BLACK)

            // 底部横线颜色
            footerLineBackground = getDrawable(R.styleable.SubExpireDialog_featureFooterLineBackground)
                ?: ColorDrawable(Color.BLACK)

            // 当前订阅按钮内部填充色
            adSubButtonBackground = getDrawable(R.styleable.SubExpireDialog_adSubButtonBackground) ?: ColorDrawable(Color.BLUE)

            // Falls back to white text on the subscribe button when the attribute is missing.
            adSubButtonTextColor = getColor(R.styleable.SubExpireDialog_adSubButtonTextColor, Color.WHITE)

            // 广告按钮底色
            adButtonBackground = getDrawable(R.styleable.SubExpireDialog_adButtonBackground) ?: ColorDrawable(Color.BLUE)


            adButtonTextColor = getColor(R.styleable.SubExpireDialog_adButtonTextColor, Color.WHITE)

            // The style text is used only when the field is still blank, so a non-blank value
            // already in the field is kept. orEmpty turns a missing attribute into an empty
            // string.
            if (adButtonText.isBlank()) {
                adButtonText = getString(R.styleable.SubExpireDialog_adButtonText).orEmpty()
                // The first time onCreate runs, the binding does not exist yet, so only the field
                // changes. The view gets the text later in onViewCreated.
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdButton.text = adButtonText
                }
            }

            // 规则文字颜色
            adLimitTextColor = getColor(R.styleable.SubExpireDialog_adLimitTextColor, Color.BLACK)

            // This follows the same rule as the ad button text: the style value is read only while
            // the field is blank.
            if (adLimitText.isBlank()) {
                adLimitText = getString(R.styleable.SubExpireDialog_adLimitText).orEmpty()
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdLimit.text = adLimitText
                }
            }

        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        val layoutView = inflater.inflate(R.layout.dialog_vip_expire, container, false)
        viewBinding = VipExpireDialogBinding.bind(layoutView)
        return viewBinding.root
    }

    /**
     * Tells BaseSubDialog which page this is, using the exit-dialog constant.
     */
    override fun getPageName(): String {
        return PaySdkManager.PAGE_EXIT_DIALOG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            val spacing = GridSpacingBuilder(this)
            // The 10 dp gap is converted to pixels. With the transparent divider, items are
            // separated only by empty space.
            spacing.spacing        = AppResources.dpToPx(10f)
            spacing.divider = ColorDrawable(Color.TRANSPARENT)
            val itemDecoration = GridItemDecoration(spacing)

            // Removing at index 0 count times clears every decoration, because each removal shifts
            // the rest down. For example, with count 2 the method removes at 0 twice. Afterwards
            // exactly one spacing decoration is attached.
            val count = viewBinding.featureList.itemDecorationCount
            for (index in 0 until count) {
                viewBinding.featureList.removeItemDecorationAt(0)
            }
            viewBinding.featureList.addItemDecoration(itemDecoration)
        }

        // The grid has three columns and scrolls vertically, so 7 items lay out as rows of 3, 3
        // and 1.
        viewBinding.featureList.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // The adapter is created only on the first view setup and reused after that.
        if (adapter == null) {
            adapter = SubscribeAdapter(featureItemColor, featureItems)
        }
        viewBinding.featureList.adapter = adapter

        // The content box takes the background color read in onCreate, or white by default.
        viewBinding.contentBox.setCardBackgroundColor(contentBackgroundColor)

        // 首行标题文字颜色
        viewBinding.tvTitle.setTextColor(titleColor)

        viewBinding.ivFeatureLeft.setImageDrawable(featureLeftIcon)
        viewBinding.ivFeatureRight.setImageDrawable(featureRightIcon)

        // 功能项标题颜色
        viewBinding.tvFeatureTitle.setTextColor(featureTitleColor)

        // 会员权益项颜色
        viewBinding.tvRewardVip.setTextColor(featureFooterTextColor)

        // 底部横线颜色
        viewBinding.lineLeft.background = footerLineBackground
        viewBinding.lineRight.background = footerLineBackground

        // 当前订阅按钮内部填充
        viewBinding.btSub.background = adSubButtonBackground
        viewBinding.btSub.setTextColor(adSubButtonTextColor)

        // 广告按钮底色与文字
        viewBinding.tvAdButton.background = adButtonBackground
        viewBinding.tvAdButton.setTextColor(adButtonTextColor)
        // The text is set again here because, on first creation, onCreate ran before the binding
        // could take it.
        viewBinding.tvAdButton.text = adButtonText

        // 规则文字颜色与文字
        viewBinding.tvAdLimit.setTextColor(adLimitTextColor)
        viewBinding.tvAdLimit.text = adLimitText

        // 广告按钮显示，规则文字隐藏
        viewBinding.tvAdButton.isVisible = true
        viewBinding.tvAdLimit.isVisible = false
        // 按钮文本
        val btnText = productEntity?.external?.btnText  ?: getString(R.string.string_sub_at_once)
        viewBinding.btSub.text = btnText

        // Each of the three clickable views gets its handler through AppContext.onSingletonClick,
        // with this dialog passed to the listener.
        AppContext.onSingletonClick(viewBinding.btSub, MultiActionClickListener2(this, 0))
        AppContext.onSingletonClick(viewBinding.tvAdButton, VipExpireClickLambda(this))


        AppContext.onSingletonClick(viewBinding.vipExitIvClose, VipExitCloseClickListener(this))
    }

    /**
     * Returns whatever PayChanelHolder.config holds at call time, so a later newInstance with
     * another config changes what an open dialog reports.
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChanelHolder.config
    }

}
