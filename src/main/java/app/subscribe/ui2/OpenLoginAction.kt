/*
 * Starts ALiLoginActivity from the fragment's context; when the fragment has no context, nothing
 * is launched.
 */
package app.subscribe.ui2

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment

/** 打开登录页。 */
class OpenLoginAction(val fragment: SubFeatureFragment) : Function0<Unit> {
    override fun invoke() {
        val fr = fragment
        val context = fr.context
        context?.startActivity(Intent(context, ALiLoginActivity::class.java))
    }
}
