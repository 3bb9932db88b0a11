/*
 * A clickable span in the given color; a tap opens the activity's protocolUrl in
 * WebClientActivity, titled with the user-protocol string.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/** The user agreement link of the Alipay login page. */
class UserProtocolSpan(private val activity: ALiLoginActivity, color: Int) : ClickListenerBase(color) {
    override fun onClick(widget: View) {
        WebClientActivity.startActivity(activity, activity.protocolUrl, activity.getString(R.string.str_user_protocol))
    }
}
