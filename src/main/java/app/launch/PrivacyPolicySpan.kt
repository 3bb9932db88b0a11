/*
 * A clickable text span that opens the privacy policy page in WebViewActivity with a title string
 * resource.
 */
package app.launch

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.LauncherActivity
import com.quarolia.zsdksyxj.R

internal class PrivacyPolicySpan(private val activity: LauncherActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, R.string.zsdk_app_w_p_p_u, "https://static.vendor.example/app/privacy_policy.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Drawn in the link color, underlined and faux-bold, with any shadow cleared.
        ds.color = activity.resources.getColor(R.color.ua_privacy_link)
        ds.clearShadowLayer()
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
    }
}
