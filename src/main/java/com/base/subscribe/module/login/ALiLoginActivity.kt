/*
 * Builds a login screen from the theme style in SubInitManager.subConfig.themeRes, reading the
 * logo, app name, document URLs, agree-checkbox drawable and link color in onCreate, then filling
 * the views. The bottom text is formatted from a string resource that embeds two bracketed
 * document names, and each name is covered by its own span object built with this activity and the
 * link color. The back button, the bottom text and the login container each get a click object
 * built with this activity and index 0, and back presses go to a callback tied to this activity.
 * privacyUrl and protocolUrl are public but hold only empty strings until onCreate has read the
 * theme.
 */
package com.base.subscribe.module.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.clicks.ClickActionListener
import app.clicks.ClickActionRouter
import app.clicks.ClickDispatcher
import app.subscribe.ui2.AliLoginBinding
import app.subscribe.ui2.BackPressedCallback
import app.subscribe.ui2.PrivacyPolicyClickListener
import app.subscribe.ui2.UserProtocolSpan
import app.subscribe.ui.StatusBarInsetsListener
import common.setupWindow
import com.base.subscribe.R
import com.base.subscribe.SubInitManager

class ALiLoginActivity : AppCompatActivity() {
    lateinit var viewBinding: AliLoginBinding

    private var loginLogo: Drawable? = null
    private var agreeButtonDrawable: Drawable? = null
    private var appName: String = ""
    /**
     * Opaque grey used only if onCreate never runs the theme read, which applies the same fallback
     * when the attribute is missing.
     */
    private var linkSpanColor = 0xFF666666.toInt()
    var privacyUrl: String = ""
    var protocolUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(window)
        viewBinding = AliLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // apply returns the TypedArray itself, so recycle runs on it only after every attribute
        // has been read.
        theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
            .apply {
                loginLogo = getDrawable(R.styleable.SubscribeTheme_loginLogo)
                appName = getString(R.styleable.SubscribeTheme_appName) ?: ""
                privacyUrl = getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
                protocolUrl = getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
                // If the theme gives no drawable, the bundled selector is used instead, so the
                // value is null only if that lookup also fails.
                agreeButtonDrawable = getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
                    ?: this@ALiLoginActivity.getDrawable(R.drawable.sub_bottom_protocol_selector)
                linkSpanColor = getColor(R.styleable.SubscribeTheme_subLinkSpanColor, 0xFF666666.toInt())
                getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xFF808080.toInt())
            }
            .recycle()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.viewStatus, StatusBarInsetsListener(viewBinding.viewStatus))

        // 标题
        viewBinding.appName.text = appName
        // The checkbox keeps its layout background when no drawable was found.
        if(agreeButtonDrawable != null){
            viewBinding.cbProtocol.setBackgroundDrawable(agreeButtonDrawable)
        }
        // 底部说明
        val policyName = "《${getString(R.string.str_privacy_policy)}》"
        val userProtocolName = "《${getString(R.string.str_user_protocol)}》"
        val sourceString = getString(R.string.str_login_protocol, policyName, userProtocolName)
        val spannableString = SpannableString(sourceString)
        val clickSpan = PrivacyPolicyClickListener(this,linkSpanColor)
        val clickUserProtocolSpan = UserProtocolSpan(this,linkSpanColor)
        // indexOf finds the first match of each bracketed name; for example, in "Agree 《P》 and
        // 《U》" the policy span covers indexes 6 to 9. The format resource must contain both names,
        // or the index is -1 and setSpan throws.
        val privacyPolicyStart = sourceString.indexOf(policyName)
        val userProtocolStart = sourceString.indexOf(userProtocolName)
        spannableString.setSpan(
            clickSpan, privacyPolicyStart, privacyPolicyStart + policyName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickUserProtocolSpan, userProtocolStart, userProtocolStart + userProtocolName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvLoginBottomInfo.run {
            // A transparent highlight stops the link area from being tinted while it is pressed.
            highlightColor = ContextCompat.getColor(this@ALiLoginActivity, R.color.transparent)
            text = spannableString
            // Without LinkMovementMethod, taps on the text never reach the clickable spans inside
            // it.
            movementMethod = LinkMovementMethod.getInstance()
        }

        loginLogo?.let {
            viewBinding.ivAppLaunch.setImageDrawable(it)
        }

        // The click classes take their arguments in different orders, so check the argument order
        // when changing the index or the activity passed.
        viewBinding.back.setOnClickListener ( ClickActionListener(DEFAULT_INDEX, this))
        viewBinding.tvLoginBottomInfo.setOnClickListener( ClickActionRouter(this, DEFAULT_INDEX))
        viewBinding.flAliLogin.setOnClickListener( ClickDispatcher(this, DEFAULT_INDEX))
        // Because the activity is passed as the lifecycle owner, the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this,BackPressedCallback(this))
    }

    companion object{
        private const val DEFAULT_INDEX = 0
    }
}
