/*
 * Opens the login activity's privacy URL in WebClientActivity, titled with the privacy policy
 * string; anInt is only passed to ClickListenerBase.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

class PrivacyPolicyClickListener(private val activity: ALiLoginActivity, anInt: Int) : ClickListenerBase(anInt) {
    override fun onClick(v: View) {
        WebClientActivity.startActivity(activity, activity.privacyUrl, activity.getString(R.string.str_privacy_policy))
    }
}
