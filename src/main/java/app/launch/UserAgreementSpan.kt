/*
 * A clickable text span that opens the user agreement page in WebViewActivity with a title string
 * resource, styled the same as the privacy link.
 */
package app.launch

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.LauncherActivity
import com.quarolia.zsdksyxj.R

internal class UserAgreementSpan(private val activity: LauncherActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, R.string.zsdk_app_w_u_a_u, "https://static.vendor.example/app/user_agreement.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Link color, underline and faux bold are applied on each draw, and any shadow is cleared.
        ds.color = activity.resources.getColor(R.color.ua_privacy_link)
        ds.clearShadowLayer()
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
    }
}
