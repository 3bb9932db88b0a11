/*
 * Builds the About screen: a toolbar with a title and a back action, a version footer, and two
 * text views whose spans open pages in the in-app web view. initView runs after createContentView
 * has set binding, because every step in it reads that binding. The subtitle joins the privacy and
 * user-agreement labels into one formatted message and turns each label into its own link. The
 * title line becomes a single link to the filing-record site.
 */
package com.quarolia.zsdksyxj

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.base.BaseActivity2
import com.product.base.ui.WebViewActivity
import app.binding.ToolbarTitlesBinding

class AboutActivity : BaseActivity2() {

    /**
     * Assigned in createContentView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ToolbarTitlesBinding

    var clickCount: Int = 0

    override fun createContentView(): View {
        binding = ToolbarTitlesBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.toolbar.initStyle()
        binding.toolbar.setTitle(getString(R.string.zsdk_syxj_about))
        binding.toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)

        binding.rightText.setOnClickListener {
            if (clickCount++ >= 5) {
                clickCount = 0
            }
        }
        binding.leftText.setOnClickListener { finish() }
        binding.footerView.apply {
            text = "V1.1.0"
            setOnClickListener { }
        }

        // Link span that opens the given page in the in-app web view, titled by titleRes
        fun getClickableSpan(url: String, titleRes: Int): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@AboutActivity, titleRes, url)
                }

                /**
                 * Overrides without calling super, so only the accent colour is applied and the
                 * default underline is not drawn.
                 */
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(com.product.base.R.color.base_text_color_accent_light)
                    ds.clearShadowLayer()
                }
            }
        }

        val privacyText = getString(R.string.zsdk_app_w_p_p_u)
        val userText = getString(R.string.zsdk_app_w_u_a_u)
        val text = getString(R.string.zsdk_syxj_about_message, privacyText, userText)
        val ssb = SpannableString(text)
        val privacy = getClickableSpan("https://static.vendor.example/zsdksyxj/privacy_policy.html", R.string.zsdk_app_w_p_p_u)
        // The privacy span starts at 0, so the formatted message must begin with the privacy label
        // for the link to cover the right characters.
        ssb.setSpan(privacy, 0, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // indexOf finds the first occurrence of the user label; for example, a 4-character label
        // at index 10 gives a span from 10 to 14.
        val start = text.indexOf(userText)
        val end = start + userText.length
        val protocol = getClickableSpan("https://static.vendor.example/zsdksyxj/user_agreement.html", R.string.zsdk_app_w_u_a_u)
        ssb.setSpan(protocol, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitleView.text = ssb
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()

        val icpText = getString(R.string.zsdk_app_f_n)
        val icpSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.open(this@AboutActivity, "https://beian.miit.gov.cn", "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(com.product.base.R.color.base_text_color_accent_light)
                ds.clearShadowLayer()
            }
        }
        val icpSpannable = SpannableString(icpText)
        icpSpannable.setSpan(icpSpan, 0, icpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.text = icpSpannable
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
    }
}
