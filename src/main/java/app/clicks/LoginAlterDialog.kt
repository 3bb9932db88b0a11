/*
 * Shows the login user-agreement dialog. On creation it reads the app name and the privacy and
 * protocol URLs from the configured theme. It then builds an info sentence in which the two
 * bracketed document titles become clickable spans. Finally it attaches router listeners with tag
 * 0 to the cancel and agree views. show() does nothing while the host activity is finishing or
 * destroyed.
 */
package app.clicks

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.clicks.ClickRouter as CancelClickListener
import app.clicks.ReportClickRouter as AgreeClickListener
import app.subscribe.ui2.LoginAlterBinding
import app.subscribe.ui2.PrivacyClickSpan
import app.subscribe.ui2.ProtocolLinkClickListener
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.login.ALiLoginActivity

/**
 * 用户协议dialog
 */
internal class LoginAlterDialog(context: ALiLoginActivity) :
    Dialog(context, R.style.CustomDialog) {
    lateinit var viewBinding: LoginAlterBinding

    var agreeCallback: (() -> Unit)? = null
    /**
     * These three fields are filled from the theme in onCreate, and each falls back to an empty
     * string when its attribute is absent.
     */
    var appName = ""
    var privacyUrl = ""
    var protocolUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LoginAlterBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        //获取用户协议文档地址
        context.theme.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        ).also { ta ->
            appName = ta.getString(R.styleable.SubscribeTheme_appName) ?: ""
            privacyUrl = ta.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
            protocolUrl = ta.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        }.recycle()

        // Touching outside the dialog does not close it, so the user has to use the dialog's own
        // controls.
        setCanceledOnTouchOutside(false)

        context.apply {
            // The titles are wrapped in 《》 so that indexOf below finds the bracketed title exactly
            // as the format string inserted it.
            val title1 = "《${getString(R.string.str_privacy_policy)}》"
            val title2 = "《${getString(R.string.str_user_protocol)}》"
            // The format arguments are passed in the order app name, protocol title, privacy
            // title, and the string resource decides where each one appears.
            val info = getString(R.string.str_login_dialog_info, appName, title2, title1)
            SpannableString(info).let { ss ->
                val start1 = info.indexOf(title1)
                // Each title must occur in the formatted text, because indexOf returns -1
                // otherwise and setSpan rejects a negative start.
                val start2 = info.indexOf(title2)
                // The span covers the whole bracketed title; for example, a 6-character title
                // starting at index 10 spans 10 to 16.
                ss.setSpan(PrivacyClickSpan(this@LoginAlterDialog, 1), start1, start1 + title1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ProtocolLinkClickListener(this@LoginAlterDialog), start2, start2 + title2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                viewBinding.info.apply {
                    // A transparent highlight keeps a tapped title from showing a colored
                    // selection background.
                    highlightColor = ContextCompat.getColor(context, R.color.transparent)
                    text = ss
                    // Without LinkMovementMethod the ClickableSpans in the text would not receive
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // Both routers receive tag 0 and this dialog, and the router type decides what each button
        // does.
        viewBinding.cancel.setOnClickListener(CancelClickListener(0, this))
        viewBinding.agree.setOnClickListener(AgreeClickListener(0, this))
    }

    override fun show() {
        // 检查上下文是否仍然有效
        val activity = context
        if (activity is Activity && (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        try {
            // A BadTokenException is caught and ignored, so in that case the dialog simply does
            // not appear.
            super.show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }
}
